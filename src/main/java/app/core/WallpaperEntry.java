package app.core;

/** A cached wallpaper, by its key (WallpaperRepository.cache). */
public final class WallpaperEntry {
    public final String key;
    public final Object wallpaper;

    public WallpaperEntry(String key, Object wallpaper) {
        this.key = key;
        this.wallpaper = wallpaper;
    }

    /** Whether the entry holds a wallpaper to show. */
    public boolean isVisible() {
        return wallpaper != null;
    }
}
