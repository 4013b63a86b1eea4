package app.core;

import android.content.Context;

/**
 * The launcher's update manager wrapper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class UpdateManagerWrapper {
    public final Context context;

    public UpdateManagerWrapper(Context context) {
        this.context = context;
    }
}
