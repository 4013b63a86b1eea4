package app.core;

import dralalio.launcher.theming.theming_ng.ThemeSource;

/** The theme was made when the user set a new wallpaper. */
public final class WallpaperChangeSource extends ThemeSource {
    public static final WallpaperChangeSource WALLPAPER_CHANGE = new WallpaperChangeSource();

    private WallpaperChangeSource() {
    }
}
