package app.core;

import android.content.Context;

/**
 * The launcher's backup manager, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class BackupManager {
    public final Context context;

    public BackupManager(Context context) {
        this.context = context;
    }
}
