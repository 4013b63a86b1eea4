package app.core;

import android.content.Context;

/**
 * The launcher's launch count store, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class LaunchCountStore {
    public final Context context;

    public LaunchCountStore(Context context) {
        this.context = context;
    }
}
