package app.core;

import android.content.Context;

/**
 * The launcher's app rename repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AppRenameRepository {
    public final Context context;

    public AppRenameRepository(Context context) {
        this.context = context;
    }
}
