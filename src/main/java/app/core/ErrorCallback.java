package app.core;

/**
 * Told about failed network requests, so a screen can offer to try again.
 */
public interface ErrorCallback {
}
