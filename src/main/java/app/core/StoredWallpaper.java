package app.core;

/** A wallpaper item of a wallpaper the user stored before. */
public final class StoredWallpaper implements ItemModel {
    public final WallpaperEntry entry;

    public StoredWallpaper(WallpaperEntry entry) {
        this.entry = entry;
    }
}
