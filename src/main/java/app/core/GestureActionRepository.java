package app.core;

import android.content.Context;

/**
 * The launcher's gesture action repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class GestureActionRepository {
    public final Context context;

    public GestureActionRepository(Context context) {
        this.context = context;
    }
}
