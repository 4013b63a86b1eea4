package app.core;

/**
 * The onboarding state of the onboarding flow's state table (DispatchLambda 0 registers its
 * enter and exit tasks under it).
 */
public final class OnboardingState {
    public static final OnboardingState INSTANCE = new OnboardingState();

    private OnboardingState() {
    }

    @Override
    public String toString() {
        return "OnboardingState";
    }
}
