package app.core;

import android.content.Context;

/**
 * The launcher's icon cache, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class IconCache {
    public final Context context;

    public IconCache(Context context) {
        this.context = context;
    }

    /**
     * Counts the refreshes: icons cached under an older generation are stale and get loaded again.
     */
    public volatile int generation;

    /** Marks every cached icon stale. */
    public void refresh() {
        generation++;
    }
}
