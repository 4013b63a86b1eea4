package app.core;

/** A wallpaper another app set (the launcher can't put it in a theme file). */
public final class ExternalWallpaperSource extends WallpaperSource {
}
