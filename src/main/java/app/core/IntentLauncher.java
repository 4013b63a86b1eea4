package app.core;

import android.content.Context;

/**
 * The launcher's intent launcher, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class IntentLauncher {
    public final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }
}
