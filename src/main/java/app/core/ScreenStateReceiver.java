package app.core;

import android.content.Context;

/**
 * The launcher's screen state receiver, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ScreenStateReceiver {
    public final Context context;

    public ScreenStateReceiver(Context context) {
        this.context = context;
    }
}
