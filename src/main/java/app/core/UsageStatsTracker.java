package app.core;

import android.content.Context;

/**
 * Tracks app usage statistics for the launcher, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class UsageStatsTracker {
    public final Context context;

    public UsageStatsTracker(Context context) {
        this.context = context;
    }
}
