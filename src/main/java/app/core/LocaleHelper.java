package app.core;

import android.content.Context;

/**
 * The launcher's locale helper, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class LocaleHelper {
    public final Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }
}
