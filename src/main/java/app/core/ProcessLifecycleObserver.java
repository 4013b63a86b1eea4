package app.core;

import android.content.Context;

/**
 * The launcher's process lifecycle observer, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class ProcessLifecycleObserver {
    public final Context context;

    public ProcessLifecycleObserver(Context context) {
        this.context = context;
    }
}
