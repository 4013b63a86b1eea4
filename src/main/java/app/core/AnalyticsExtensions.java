package app.core;

import android.os.Bundle;

/** Logging helpers on the analytics log. */
public final class AnalyticsExtensions {
    private AnalyticsExtensions() {
    }

    /** Logs the event {@code name} with no parameters. */
    public static void track(AnalyticsCompanion analytics, String name) {
        AnalyticsLogger.logEvent(new Bundle(), name);
    }
}
