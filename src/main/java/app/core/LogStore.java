package app.core;

import android.content.Context;

/**
 * The launcher's log store, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class LogStore {
    public final Context context;

    public LogStore(Context context) {
        this.context = context;
    }
}
