package app.core;

import android.content.Context;

/**
 * The launcher's system bar controller, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class SystemBarController {
    public final Context context;

    public SystemBarController(Context context) {
        this.context = context;
    }
}
