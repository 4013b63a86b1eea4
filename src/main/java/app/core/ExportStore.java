package app.core;

import android.content.Context;

/**
 * The launcher's export store, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class ExportStore {
    public final Context context;

    public ExportStore(Context context) {
        this.context = context;
    }
}
