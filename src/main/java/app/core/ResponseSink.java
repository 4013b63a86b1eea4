package app.core;

/**
 * Receives a sign-in response (a field of AuthenticatedContinuation's frame).
 */
public interface ResponseSink {
}
