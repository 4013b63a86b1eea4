package app.core;

import android.content.Context;

/**
 * The launcher's snackbar helper, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class SnackbarHelper {
    public final Context context;

    public SnackbarHelper(Context context) {
        this.context = context;
    }
}
