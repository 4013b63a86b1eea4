package app.core;

import android.content.Context;

/**
 * The launcher's shortcut launcher, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ShortcutLauncher {
    public final Context context;

    public ShortcutLauncher(Context context) {
        this.context = context;
    }
}
