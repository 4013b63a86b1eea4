package app.core;

import android.content.Context;

/**
 * Watches whether the device is online, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class ConnectivityMonitor implements ConnectivitySource {
    public final Context context;

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }
}
