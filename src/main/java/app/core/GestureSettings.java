package app.core;

import android.content.Context;

/**
 * The launcher's gesture settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class GestureSettings {
    public final Context context;

    public GestureSettings(Context context) {
        this.context = context;
    }
}
