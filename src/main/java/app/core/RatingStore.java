package app.core;

import android.content.Context;

/**
 * The launcher's rating store, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class RatingStore {
    public final Context context;

    public RatingStore(Context context) {
        this.context = context;
    }
}
