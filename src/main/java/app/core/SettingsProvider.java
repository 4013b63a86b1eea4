package app.core;

/**
 * Crash reporting's settings provider.
 */
public class SettingsProvider {
}
