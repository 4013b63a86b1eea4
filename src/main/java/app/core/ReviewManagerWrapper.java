package app.core;

import android.content.Context;

/**
 * The launcher's review manager wrapper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ReviewManagerWrapper {
    public final Context context;

    public ReviewManagerWrapper(Context context) {
        this.context = context;
    }
}
