package app.core;

import android.content.Context;

/**
 * The launcher's date formatter, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class DateFormatter {
    public final Context context;

    public DateFormatter(Context context) {
        this.context = context;
    }
}
