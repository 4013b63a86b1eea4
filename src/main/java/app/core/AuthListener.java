package app.core;

/**
 * Told of sign-in results (a field of AuthenticatedContinuation's frame).
 */
public interface AuthListener {
}
