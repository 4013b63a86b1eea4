package app.core;

import android.content.Context;

/**
 * The launcher's sync scheduler, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class SyncScheduler {
    public final Context context;

    public SyncScheduler(Context context) {
        this.context = context;
    }
}
