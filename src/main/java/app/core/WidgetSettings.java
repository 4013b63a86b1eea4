package app.core;

import android.content.Context;

/**
 * The launcher's widget settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class WidgetSettings {
    public final Context context;

    public WidgetSettings(Context context) {
        this.context = context;
    }
}
