package app.core;

import android.content.Context;

/**
 * The launcher's keyboard controller, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class KeyboardController {
    public final Context context;

    public KeyboardController(Context context) {
        this.context = context;
    }
}
