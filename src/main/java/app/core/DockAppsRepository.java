package app.core;

import android.content.Context;

/**
 * The launcher's dock apps repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class DockAppsRepository {
    public final Context context;

    public DockAppsRepository(Context context) {
        this.context = context;
    }
}
