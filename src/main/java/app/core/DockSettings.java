package app.core;

import android.content.Context;

/**
 * The launcher's dock settings, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class DockSettings {
    public final Context context;

    public DockSettings(Context context) {
        this.context = context;
    }
}
