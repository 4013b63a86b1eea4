package app.core;

import android.content.Context;

/**
 * The launcher's event repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class EventRepository {
    public final Context context;

    public EventRepository(Context context) {
        this.context = context;
    }
}
