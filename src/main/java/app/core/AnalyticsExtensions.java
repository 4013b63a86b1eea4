package app.core;

import android.os.Bundle;

/** Tracking analytics events by name. */
public final class AnalyticsExtensions {
    private AnalyticsExtensions() {
    }

    public static void track(AnalyticsLogger logger, String name) {
        AnalyticsLogger.logEvent(logger, name);
    }

    /** Logs the event {@code name} with no parameters. */
    public static void track(AnalyticsCompanion analytics, String name) {
        AnalyticsLogger.logEvent(new Bundle(), name);
    }
}
