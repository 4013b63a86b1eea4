package app.core;

import android.content.Context;

/**
 * The launcher's debug store, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class DebugStore {
    public final Context context;

    public DebugStore(Context context) {
        this.context = context;
    }
}
