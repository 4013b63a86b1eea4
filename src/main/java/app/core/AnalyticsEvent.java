package app.core;

/** Analytics events by name; {@link #Companion} is the log they go to. */
public final class AnalyticsEvent {
    public static final AnalyticsLogger Companion = AnalyticsCompanion.Companion;

    private AnalyticsEvent() {
    }
}
