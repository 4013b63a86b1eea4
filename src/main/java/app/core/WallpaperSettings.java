package app.core;

import android.content.Context;

/**
 * The launcher's wallpaper settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class WallpaperSettings {
    public final Context context;

    public WallpaperSettings(Context context) {
        this.context = context;
    }
}
