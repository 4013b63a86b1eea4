package app.core;

import android.content.Context;

/**
 * The launcher's app info opener, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class AppInfoOpener {
    public final Context context;

    public AppInfoOpener(Context context) {
        this.context = context;
    }
}
