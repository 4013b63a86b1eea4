package app.core;

import android.content.Context;

/**
 * The launcher's changelog store, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ChangelogStore {
    public final Context context;

    public ChangelogStore(Context context) {
        this.context = context;
    }
}
