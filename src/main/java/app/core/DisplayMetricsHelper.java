package app.core;

import android.content.Context;

/**
 * The launcher's display metrics helper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class DisplayMetricsHelper {
    public final Context context;

    public DisplayMetricsHelper(Context context) {
        this.context = context;
    }
}
