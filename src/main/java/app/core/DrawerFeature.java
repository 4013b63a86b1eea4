package app.core;

import android.content.Context;

/**
 * Theme sharing: the app drawer's part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class DrawerFeature {
    public final Context context;

    public DrawerFeature(Context context) {
        this.context = context;
    }
}
