package app.core;

import android.content.Context;

/**
 * The launcher's alarm reader, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class AlarmReader {
    public final Context context;

    public AlarmReader(Context context) {
        this.context = context;
    }
}
