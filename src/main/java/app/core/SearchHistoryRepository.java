package app.core;

import android.content.Context;

/**
 * The launcher's search history repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class SearchHistoryRepository {
    public final Context context;

    public SearchHistoryRepository(Context context) {
        this.context = context;
    }
}
