package app.core;

import android.content.Context;

/**
 * The launcher's import store, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class ImportStore {
    public final Context context;

    public ImportStore(Context context) {
        this.context = context;
    }
}
