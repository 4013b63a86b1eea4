package app.core;

import android.content.Context;

/**
 * The launcher's tips store, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class TipsStore {
    public final Context context;

    public TipsStore(Context context) {
        this.context = context;
    }
}
