package app.core;

import android.content.Context;

/**
 * The launcher's toast helper, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class ToastHelper {
    public final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }
}
