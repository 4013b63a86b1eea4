package app.core;

import android.content.Context;

/**
 * The launcher's clipboard helper, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ClipboardHelper {
    public final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }
}
