package app.core;

import android.content.Context;

/**
 * The launcher's catalog service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class CatalogService {
    public final Context context;

    public CatalogService(Context context) {
        this.context = context;
    }
}
