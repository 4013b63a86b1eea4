package app.core;

import android.content.Context;

/**
 * The launcher's accent color settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AccentColorSettings {
    public final Context context;

    public AccentColorSettings(Context context) {
        this.context = context;
    }
}
