package app.core;

/**
 * The onboarding flow's hold on the launcher while it runs (ContinuationTask 2): the phase
 * {@link Listener} it must dismiss when done, and the wake lock kept while it runs.
 */
public final class ActivityHolder {
    public Listener value;
    public final ScreenWakeLock config;

    public ActivityHolder(ScreenWakeLock config) {
        this.config = config;
    }
}
