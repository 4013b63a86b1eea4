package app.core;

/**
 * Prepares the account repository before a sign-in (a field of AuthenticatedContinuation's frame).
 */
public interface Initializer {
}
