package app.core;

import android.content.Context;

/**
 * The launcher's notification history repository, bound in ModuleRegistry (one instance shared by
 * the whole app) and built from the application context.
 */
public final class NotificationHistoryRepository {
    public final Context context;

    public NotificationHistoryRepository(Context context) {
        this.context = context;
    }
}
