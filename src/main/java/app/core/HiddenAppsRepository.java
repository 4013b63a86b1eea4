package app.core;

import android.content.Context;

/**
 * The launcher's hidden apps repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class HiddenAppsRepository {
    public final Context context;

    public HiddenAppsRepository(Context context) {
        this.context = context;
    }
}
