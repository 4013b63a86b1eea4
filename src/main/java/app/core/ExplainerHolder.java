package app.core;

/**
 * Holds the onboarding "get used to it" fragment while it is shown; cleared when it fades out
 * (OnboardingActions 4, the exit of the onboarding phase registered by DispatchLambda 0).
 */
public class ExplainerHolder {
    public Object fragment;
}
