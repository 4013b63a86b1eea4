package app.core;

/**
 * Receives the user's answer to the request to allow app categorization.
 */
public interface CategorizationConsentHost {
    void onConsentAnswered(boolean allowed);
}
