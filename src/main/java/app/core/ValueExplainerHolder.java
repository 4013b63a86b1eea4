package app.core;

/**
 * Holds the pending work of the onboarding value explainer; cleared when the explainer fades out
 * (OnboardingActions 15).
 */
public class ValueExplainerHolder {
    public Object pending;
}
