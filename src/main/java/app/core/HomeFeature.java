package app.core;

import android.content.Context;

/**
 * Theme sharing: the home screen's part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class HomeFeature {
    public final Context context;

    public HomeFeature(Context context) {
        this.context = context;
    }
}
