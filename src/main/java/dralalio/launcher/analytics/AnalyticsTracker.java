package dralalio.launcher.analytics;

import android.content.Context;

/**
 * The launcher's analytics tracker, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class AnalyticsTracker {
    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }
}
