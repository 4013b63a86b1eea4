package dralalio.launcher.theming.wallpaper.management;

import android.content.Context;

/** Manages the user's wallpapers for the application {@link #app}. */
public final class WallpaperManagerHolder {
    public final Context app;

    public WallpaperManagerHolder(Context app) {
        this.app = app.getApplicationContext();
    }
}
