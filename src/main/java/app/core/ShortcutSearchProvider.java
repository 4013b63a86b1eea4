package app.core;

import android.content.Context;

/**
 * The launcher's shortcut search provider, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class ShortcutSearchProvider {
    public final Context context;

    public ShortcutSearchProvider(Context context) {
        this.context = context;
    }
}
