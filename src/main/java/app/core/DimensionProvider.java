package app.core;

import android.content.Context;

/**
 * The launcher's dimension provider, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class DimensionProvider {
    public final Context context;

    public DimensionProvider(Context context) {
        this.context = context;
    }
}
