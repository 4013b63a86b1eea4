package app.core;

/** The event log's extension functions (Kotlin file facade of AnalyticsLogger). */
public final class AnalyticsLoggerKt {
    private AnalyticsLoggerKt() {
    }

    /** Records the event name, without parameters, in the log. */
    public static void logEvent(AnalyticsLogger logger, String name) {
        AnalyticsLogger.logEvent(logger, name);
    }
}
