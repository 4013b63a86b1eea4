package app.core;

import android.content.Context;

/**
 * The launcher's calendar repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class CalendarRepository {
    public final Context context;

    public CalendarRepository(Context context) {
        this.context = context;
    }
}
