package app.core;

import android.content.Context;

/**
 * The launcher's network state monitor, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class NetworkStateMonitor {
    public final Context context;

    public NetworkStateMonitor(Context context) {
        this.context = context;
    }
}
