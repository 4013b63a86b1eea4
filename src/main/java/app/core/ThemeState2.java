package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

/** The theme being edited, as the editor's menu reads it: the colours of its wallpaper. */
public final class ThemeState2 {
    public final WallpaperColorPalette palette;

    public ThemeState2(WallpaperColorPalette palette) {
        this.palette = palette;
    }
}
