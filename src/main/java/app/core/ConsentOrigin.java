package app.core;

/**
 * Where the user is asked to allow app categorization: during the first start, or from the
 * settings.
 */
public enum ConsentOrigin {
    ONBOARDING,
    SETTINGS
}
