package app.core;

import dralalio.launcher.theming.ThemeManagerImpl;
import dralalio.launcher.theming.WallpaperColorPalette;

/**
 * The theme manager as the dependency graph hands it out; {@link ThemeManagerImpl} is the one
 * implementation.
 */
public interface ThemeManagerHolder {
    /**
     * Kotlin's {@code setTheme} with default arguments: bit 8 of {@code defaults} leaves out the
     * palette, which is then read from the current wallpaper.
     */
    static void setTheme(ThemeManagerHolder holder, boolean recreate, boolean force,
            Integer wallpaperId, WallpaperColorPalette palette, int defaults) {
        if ((defaults & 8) != 0) {
            palette = null;
        }
        ((ThemeManagerImpl) holder).setTheme(recreate, force, wallpaperId, palette);
    }
}
