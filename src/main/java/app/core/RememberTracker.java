package app.core;

/**
 * Collects the remembered values that a played-back change adds or forgets.
 */
public interface RememberTracker {
}
