package app.core;

/** A wallpaper from the launcher's wallpaper collection, by its wallpaper id. */
public final class CollectionWallpaperSource extends WallpaperSource {
    public final String wallpaperId;

    public CollectionWallpaperSource(String wallpaperId) {
        this.wallpaperId = wallpaperId;
    }
}
