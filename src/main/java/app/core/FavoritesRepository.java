package app.core;

import android.content.Context;

/**
 * The launcher's favorites repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class FavoritesRepository {
    public final Context context;

    public FavoritesRepository(Context context) {
        this.context = context;
    }
}
