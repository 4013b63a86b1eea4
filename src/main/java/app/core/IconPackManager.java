package app.core;

import android.content.Context;

/**
 * Finds and applies icon packs, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class IconPackManager {
    public final Context context;

    public IconPackManager(Context context) {
        this.context = context;
    }
}
