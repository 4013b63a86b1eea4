package app.core;

/** The launcher's analytics events as the tips log them: {@link #Companion} is the event log ({@link Analytics#log}). */
public final class EventTracker {
    public static final AnalyticsLogger Companion = AnalyticsCompanion.Companion;

    private EventTracker() {
    }
}
