package app.core;

import android.content.Context;

/**
 * Theme sharing: the wallpaper's part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class WallpaperFeature {
    public final Context context;

    public WallpaperFeature(Context context) {
        this.context = context;
    }
}
