package app.core;

import android.content.Context;

/**
 * The launcher's calendar settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class CalendarSettings {
    public final Context context;

    public CalendarSettings(Context context) {
        this.context = context;
    }
}
