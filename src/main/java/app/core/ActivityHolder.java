package app.core;

/**
 * The onboarding flow's hold on the launcher while it runs (ContinuationTask 2): the phase
 * {@link Listener} it must dismiss when done, and the wake lock kept while it runs; it holds the
 * "get used to it" screen it shows ({@link ExplainerHolder}, cleared by OnboardingActions 4).
 */
public final class ActivityHolder extends ExplainerHolder {
    public Listener value;
    public final ScreenWakeLock config;

    public ActivityHolder(ScreenWakeLock config) {
        this.config = config;
    }
}
