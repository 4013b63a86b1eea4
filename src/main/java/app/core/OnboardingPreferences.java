package app.core;

/**
 * Preferences written during onboarding.
 */
public interface OnboardingPreferences {
}
