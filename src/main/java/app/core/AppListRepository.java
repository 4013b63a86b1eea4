package app.core;

import android.content.Context;

/**
 * The launcher's app list repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AppListRepository {
    public final Context context;

    public AppListRepository(Context context) {
        this.context = context;
    }
}
