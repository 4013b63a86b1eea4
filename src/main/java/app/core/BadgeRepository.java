package app.core;

import android.content.Context;

/**
 * The launcher's badge repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class BadgeRepository {
    public final Context context;

    public BadgeRepository(Context context) {
        this.context = context;
    }
}
