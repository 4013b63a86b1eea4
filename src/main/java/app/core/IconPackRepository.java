package app.core;

import android.content.Context;

/**
 * The launcher's icon pack repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class IconPackRepository {
    public final Context context;

    public IconPackRepository(Context context) {
        this.context = context;
    }
}
