package app.core;

import android.content.Context;

/**
 * The launcher's time ticker, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class TimeTicker {
    public final Context context;

    public TimeTicker(Context context) {
        this.context = context;
    }
}
