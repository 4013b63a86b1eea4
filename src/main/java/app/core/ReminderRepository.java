package app.core;

import android.content.Context;

/**
 * The launcher's reminder repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ReminderRepository {
    public final Context context;

    public ReminderRepository(Context context) {
        this.context = context;
    }
}
