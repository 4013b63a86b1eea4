package app.core;

import android.content.Context;

/**
 * The launcher's web search provider, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class WebSearchProvider {
    public final Context context;

    public WebSearchProvider(Context context) {
        this.context = context;
    }
}
