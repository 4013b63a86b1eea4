package app.core;

/**
 * Crash reporting's exception handler.
 */
public class ExceptionHandler {
}
