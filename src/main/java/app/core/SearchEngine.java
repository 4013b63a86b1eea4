package app.core;

import android.content.Context;

/**
 * The launcher's search engine, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class SearchEngine {
    public final Context context;

    public SearchEngine(Context context) {
        this.context = context;
    }
}
