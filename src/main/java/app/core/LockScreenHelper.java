package app.core;

import android.content.Context;

/**
 * The launcher's lock screen helper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class LockScreenHelper {
    public final Context context;

    public LockScreenHelper(Context context) {
        this.context = context;
    }
}
