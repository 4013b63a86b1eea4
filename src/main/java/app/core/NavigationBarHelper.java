package app.core;

import android.content.Context;

/**
 * The launcher's navigation bar helper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class NavigationBarHelper {
    public final Context context;

    public NavigationBarHelper(Context context) {
        this.context = context;
    }
}
