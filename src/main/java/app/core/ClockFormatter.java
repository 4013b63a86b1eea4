package app.core;

import android.content.Context;

/**
 * The launcher's clock formatter, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ClockFormatter {
    public final Context context;

    public ClockFormatter(Context context) {
        this.context = context;
    }
}
