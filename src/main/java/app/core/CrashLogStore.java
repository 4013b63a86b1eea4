package app.core;

/**
 * Crash reporting's crash log store.
 */
public class CrashLogStore {
}
