package app.core;

import android.content.Context;

/**
 * The launcher's widget service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class WidgetService {
    public final Context context;

    public WidgetService(Context context) {
        this.context = context;
    }
}
