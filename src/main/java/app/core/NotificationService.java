package app.core;

import android.content.Context;

/**
 * The launcher's notification service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class NotificationService {
    public final Context context;

    public NotificationService(Context context) {
        this.context = context;
    }
}
