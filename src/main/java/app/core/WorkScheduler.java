package app.core;

import android.content.Context;

/**
 * The launcher's work scheduler, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class WorkScheduler {
    public final Context context;

    public WorkScheduler(Context context) {
        this.context = context;
    }
}
