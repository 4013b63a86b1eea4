package app.core;

/**
 * The launcher's wallpaper request, one of the types the dependency graph hands out.
 */
public class WallpaperRequest {
}
