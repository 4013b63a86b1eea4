package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Usage Breaker: {@link #getCategory()} tells whether it is on, which needs both its switch
 * (ENABLE_USAGE_BREAKER) and the usage access it reads the app use through.
 */
public final class UsageHost extends ThemeHelper {
    public final Context context;
    public final SharedPreferences prefs;

    public UsageHost(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public boolean getCategory() {
        return prefs.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false) && FeatureGates.hasUsageAccess(context);
    }
}
