package app.core;

import android.os.Bundle;

/**
 * Screen-view analytics of the settings.
 */
public final class ScreenAnalytics {
    private ScreenAnalytics() {
    }

    /** Logs that the screen named screenName was viewed, through the tracker's event log. */
    public static void trackScreenView(AnalyticsLogger tracker, String screenName) {
        Bundle parameters = new Bundle();
        parameters.putString("screen_name", screenName);
        AnalyticsLogger.logEvent(parameters, "screen_view");
    }
}
