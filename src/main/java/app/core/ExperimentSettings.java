package app.core;

import android.content.Context;

/**
 * The launcher's experiment settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ExperimentSettings {
    public final Context context;

    public ExperimentSettings(Context context) {
        this.context = context;
    }
}
