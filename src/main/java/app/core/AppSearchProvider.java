package app.core;

import android.content.Context;

/**
 * The launcher's app search provider, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AppSearchProvider {
    public final Context context;

    public AppSearchProvider(Context context) {
        this.context = context;
    }
}
