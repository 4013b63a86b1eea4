package app.core;

/**
 * Logs the user's interactions with the screens' controls (through {@link Analytics}).
 */
public final class EventTracker {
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
