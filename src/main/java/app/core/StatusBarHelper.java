package app.core;

import android.content.Context;

/**
 * The launcher's status bar helper, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class StatusBarHelper {
    public final Context context;

    public StatusBarHelper(Context context) {
        this.context = context;
    }
}
