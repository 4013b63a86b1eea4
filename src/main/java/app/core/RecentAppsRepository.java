package app.core;

import android.content.Context;

/**
 * The launcher's recent apps repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class RecentAppsRepository {
    public final Context context;

    public RecentAppsRepository(Context context) {
        this.context = context;
    }
}
