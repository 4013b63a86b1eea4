package app.core;

import android.content.Context;

/**
 * The launcher's clock settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ClockSettings {
    public final Context context;

    public ClockSettings(Context context) {
        this.context = context;
    }
}
