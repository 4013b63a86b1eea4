package dralalio.launcher.savesystem;

/**
 * Which onboarding tips the launcher shows: the feature-discovery tips or the legacy ones.
 */
public enum OnboardingTipsVariant {
    FEATURE_DISCOVERY,
    LEGACY
}
