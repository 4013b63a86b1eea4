package app.core;

import android.content.Context;

/**
 * The launcher's first run store, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class FirstRunStore {
    public final Context context;

    public FirstRunStore(Context context) {
        this.context = context;
    }
}
