package app.core;

/**
 * The screens the launcher's {@link Navigator} can open.
 */
public enum Destination {
    HOME,
    USAGE_BREAKER_SURVEY,
    ONBOARDING_CUSTOMIZE_HOME_SCREEN,
    ONBOARDING_CHOOSE_FEATURES
}
