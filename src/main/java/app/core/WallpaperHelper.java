package app.core;

/**
 * The type under which the theme manager is also bound: what applies a theme's wallpaper.
 */
public interface WallpaperHelper {
}
