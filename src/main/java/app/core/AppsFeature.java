package app.core;

import android.content.Context;

/**
 * Theme sharing: the app list's part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class AppsFeature {
    public final Context context;

    public AppsFeature(Context context) {
        this.context = context;
    }
}
