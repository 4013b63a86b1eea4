package app.core;

import android.content.Context;

/**
 * The launcher's unit converter, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class UnitConverter {
    public final Context context;

    public UnitConverter(Context context) {
        this.context = context;
    }
}
