package app.core;

import android.content.Context;

/**
 * The launcher's app category repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class AppCategoryRepository {
    public final Context context;

    public AppCategoryRepository(Context context) {
        this.context = context;
    }
}
