package dralalio.launcher.theming;

import app.core.WallpaperSource;

import dralalio.launcher.theming.color_palette.ColorPalette;

/** The wallpaper a theme comes with: the theme's id and the colours worked out for it. */
public final class ThemeWallpaperSource extends WallpaperSource {
    public final String themeId;
    private final ColorPalette colors;

    public ThemeWallpaperSource(String themeId, ColorPalette colors) {
        this.themeId = themeId;
        this.colors = colors;
    }

    public ColorPalette getColors() {
        return colors;
    }
}
