package app.core;

import android.content.Context;

/**
 * The launcher's search engine, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context; or one of the web search engines the search sends queries
 * to ({@link SearchEngines}).
 */
public final class SearchEngine {
    public final Context context;
    /** A web search engine's id, name, icon with its tint, and search url with a %s for the encoded query; unset for the launcher's own. */
    public final Integer id;
    public final int nameRes;
    public final int iconRes;
    public final int iconTint;
    public final String urlTemplate;

    public SearchEngine(Context context) {
        this.context = context;
        this.id = null;
        this.nameRes = 0;
        this.iconRes = 0;
        this.iconTint = 0;
        this.urlTemplate = null;
    }

    /** A web search engine the search can send queries to. */
    public SearchEngine(int id, int nameRes, int iconRes, int iconTint, String urlTemplate) {
        this.context = null;
        this.id = id;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.urlTemplate = urlTemplate;
    }
}
