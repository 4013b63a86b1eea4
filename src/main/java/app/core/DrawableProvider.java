package app.core;

import android.content.Context;

/**
 * The launcher's drawable provider, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class DrawableProvider {
    public final Context context;

    public DrawableProvider(Context context) {
        this.context = context;
    }
}
