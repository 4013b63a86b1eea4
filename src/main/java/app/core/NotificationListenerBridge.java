package app.core;

import android.content.Context;

/**
 * The launcher's notification listener bridge, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class NotificationListenerBridge {
    public final Context context;

    public NotificationListenerBridge(Context context) {
        this.context = context;
    }
}
