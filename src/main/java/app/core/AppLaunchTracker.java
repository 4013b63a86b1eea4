package app.core;

import android.content.Context;

/**
 * The launcher's app launch tracker, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AppLaunchTracker {
    public final Context context;

    public AppLaunchTracker(Context context) {
        this.context = context;
    }
}
