package app.core;

import android.content.Context;

/**
 * The launcher's vibration helper, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class VibrationHelper {
    public final Context context;

    public VibrationHelper(Context context) {
        this.context = context;
    }
}
