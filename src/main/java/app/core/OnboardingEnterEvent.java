package app.core;

/**
 * Key of the task run when the flow enters {@link OnboardingState}.
 */
public final class OnboardingEnterEvent {
    public static final OnboardingEnterEvent INSTANCE = new OnboardingEnterEvent();

    private OnboardingEnterEvent() {
    }

    @Override
    public String toString() {
        return "OnboardingEnterEvent";
    }
}
