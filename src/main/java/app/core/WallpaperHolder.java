package app.core;

/**
 * The launcher's wallpaper holder, one of the types the dependency graph hands out.
 */
public class WallpaperHolder {
}
