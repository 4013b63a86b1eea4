package dralalio.launcher.analytics;

import android.content.Context;

import app.core.AnalyticsCompanion;
import app.core.AnalyticsLogger;

/**
 * The launcher's analytics tracker, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class AnalyticsTracker {
    /** The analytics event log its callers report through. */
    public static final AnalyticsLogger Companion = AnalyticsCompanion.Companion;

    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    /** Records the event name, without parameters, in the given event log. */
    public static void logEvent(AnalyticsLogger logger, String name) {
        AnalyticsLogger.logEvent(logger, name);
    }
}
