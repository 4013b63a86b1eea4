package app.core;

import android.content.Context;

/**
 * The launcher's license checker, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class LicenseChecker {
    public final Context context;

    public LicenseChecker(Context context) {
        this.context = context;
    }
}
