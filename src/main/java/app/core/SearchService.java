package app.core;

import android.content.Context;

/**
 * The launcher's search service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class SearchService {
    public final Context context;

    public SearchService(Context context) {
        this.context = context;
    }
}
