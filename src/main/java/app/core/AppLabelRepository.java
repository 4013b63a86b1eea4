package app.core;

import android.content.Context;

/**
 * The launcher's app label repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AppLabelRepository {
    public final Context context;

    public AppLabelRepository(Context context) {
        this.context = context;
    }
}
