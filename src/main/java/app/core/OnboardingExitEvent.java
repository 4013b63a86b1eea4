package app.core;

/**
 * Key of the task run when the flow leaves {@link OnboardingState}.
 */
public final class OnboardingExitEvent {
    public static final OnboardingExitEvent INSTANCE = new OnboardingExitEvent();

    private OnboardingExitEvent() {
    }

    @Override
    public String toString() {
        return "OnboardingExitEvent";
    }
}
