package app.core;

import android.content.Context;

/**
 * The launcher's default launcher checker, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class DefaultLauncherChecker {
    public final Context context;

    public DefaultLauncherChecker(Context context) {
        this.context = context;
    }
}
