package app.core;

import android.content.Context;

/**
 * The launcher's color provider, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ColorProvider {
    public final Context context;

    public ColorProvider(Context context) {
        this.context = context;
    }
}
