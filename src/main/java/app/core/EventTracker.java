package app.core;

/**
 * The launcher's analytics events as the tips log them: {@link #Companion} is the event log
 * ({@link Analytics#log}); {@link #logInteraction} logs a user's interaction with a control.
 */
public final class EventTracker {
    public static final AnalyticsLogger Companion = AnalyticsCompanion.Companion;
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    /**
     * Logs an interaction of the given type with a control (its kind and name) on a screen;
     * defaults is the Kotlin default-argument mask of the call (no label is sent).
     */
    public static void logInteraction(EventTracker tracker, int interactionType, String screenName, int controlKind,
            String controlName, int defaults) {
        Analytics.logEvent(interactionType, controlKind, screenName, controlName, null);
    }
}
