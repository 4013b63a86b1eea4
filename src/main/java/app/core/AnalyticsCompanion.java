package app.core;

/** Holds the analytics event log instance the launcher's callers read. */
public final class AnalyticsCompanion {
    public static final AnalyticsLogger Companion = AnalyticsLogger.Companion;

    AnalyticsCompanion() {
    }
}
