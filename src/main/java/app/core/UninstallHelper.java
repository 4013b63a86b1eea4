package app.core;

import android.content.Context;

/**
 * The launcher's uninstall helper, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class UninstallHelper {
    public final Context context;

    public UninstallHelper(Context context) {
        this.context = context;
    }
}
