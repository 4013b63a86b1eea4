package app.core;

import android.content.Context;

/**
 * The launcher's dialog helper, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class DialogHelper {
    public final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }
}
