package app.core;

/**
 * Holds the pending work of the onboarding value explainer; cleared when the explainer fades out
 * (OnboardingActions 15). It is the explainer's window state too: the explainer hands its end to
 * its listener.
 */
public class ValueExplainerHolder extends WindowState {
    public Object pending;
}
