package app.core;

/**
 * Crash reporting's crash data builder.
 */
public class CrashDataBuilder {
}
