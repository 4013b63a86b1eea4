package dralalio.launcher.theming;

import android.app.WallpaperManager;

/** Reads colours of the system wallpaper through the wallpaper manager. */
public final class WallpaperColorSource {
    public final WallpaperManager wallpaperManager;

    public WallpaperColorSource(WallpaperManager wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }
}
