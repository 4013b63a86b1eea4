package app.core;

/** Tracking analytics events by name. */
public final class AnalyticsExtensions {
    private AnalyticsExtensions() {
    }

    public static void track(AnalyticsLogger logger, String name) {
        AnalyticsLogger.logEvent(logger, name);
    }
}
