package app.core;

import android.content.Context;

/**
 * The launcher's work profile helper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class WorkProfileHelper {
    public final Context context;

    public WorkProfileHelper(Context context) {
        this.context = context;
    }
}
