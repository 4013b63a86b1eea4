package app.core;

/**
 * How far the user got through onboarding against how far they must get: the level reached (the
 * version of the terms and first-start steps last completed) and the level this build requires.
 */
public final class ProgressRange {
    public final OnboardingLevel reached;
    public final OnboardingLevel required;

    public ProgressRange(OnboardingLevel reached, OnboardingLevel required) {
        this.reached = reached;
        this.required = required;
    }
}
