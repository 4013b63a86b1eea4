package app.core;

import android.content.Context;

/**
 * The launcher's app widget manager, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class WidgetManager {
    public final Context context;

    public WidgetManager(Context context) {
        this.context = context;
    }
}
