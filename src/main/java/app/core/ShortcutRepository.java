package app.core;

import android.content.Context;

/**
 * The launcher's shortcut repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ShortcutRepository {
    public final Context context;

    public ShortcutRepository(Context context) {
        this.context = context;
    }
}
