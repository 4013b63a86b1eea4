package app.core;

import android.content.Context;

/**
 * The launcher's share helper, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class ShareHelper {
    public final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }
}
