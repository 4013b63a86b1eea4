package app.core;

import android.content.Context;

/**
 * The launcher's icon cache, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class IconCache {
    public final Context context;

    public IconCache(Context context) {
        this.context = context;
    }
}
