package app.core;

import android.content.Context;

/**
 * The launcher's app startup initializer, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class AppStartupInitializer {
    public final Context context;

    public AppStartupInitializer(Context context) {
        this.context = context;
    }
}
