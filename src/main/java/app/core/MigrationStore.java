package app.core;

import android.content.Context;

/**
 * The launcher's migration store, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class MigrationStore {
    public final Context context;

    public MigrationStore(Context context) {
        this.context = context;
    }
}
