package app.core;

/**
 * Holds the onboarding value-prop screener fragment while it is shown; cleared when it fades out
 * (OnboardingActions default case).
 */
public class ValuePropExplainerHolder {
    public Object fragment;
}
