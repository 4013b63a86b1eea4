package app.core;

import android.content.Context;

/**
 * The launcher's widget repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class WidgetRepository {
    public final Context context;

    public WidgetRepository(Context context) {
        this.context = context;
    }
}
