package app.core;

import android.content.Context;

/**
 * The launcher's layout settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class LayoutSettings {
    public final Context context;

    public LayoutSettings(Context context) {
        this.context = context;
    }
}
