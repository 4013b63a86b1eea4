package app.core;

import android.content.Context;

/**
 * The launcher's notification repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class NotificationRepository {
    public final Context context;

    public NotificationRepository(Context context) {
        this.context = context;
    }
}
