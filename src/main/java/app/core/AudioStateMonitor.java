package app.core;

import android.content.Context;

/**
 * The launcher's audio state monitor, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AudioStateMonitor {
    public final Context context;

    public AudioStateMonitor(Context context) {
        this.context = context;
    }
}
