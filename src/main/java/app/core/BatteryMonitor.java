package app.core;

import android.content.Context;

/**
 * The launcher's battery monitor, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class BatteryMonitor {
    public final Context context;

    public BatteryMonitor(Context context) {
        this.context = context;
    }
}
