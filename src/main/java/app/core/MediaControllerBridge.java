package app.core;

import android.content.Context;

/**
 * The launcher's media controller bridge, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class MediaControllerBridge {
    public final Context context;

    public MediaControllerBridge(Context context) {
        this.context = context;
    }
}
