package app.core;

import android.content.Context;

/**
 * The launcher's wallpaper repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class WallpaperRepository {
    public final Context context;

    public WallpaperRepository(Context context) {
        this.context = context;
    }

    /** Where the repository's events are logged. */
    public final AnalyticsLogger logger = new AnalyticsLogger();

    /** The wallpaper in use; null while none is loaded. */
    public volatile WallpaperEntry current;

    public WallpaperEntry getCurrent() {
        return current;
    }

    /**
     * The icon pack that goes with a wallpaper: the one of the wallpaper's app ({@link
     * IconPackRef#scope} is its key), or the default icons when there is no wallpaper.
     */
    public static IconPackRef resolveIconPack(WallpaperEntry entry) {
        return new IconPackRef(entry != null ? entry.key : IconPackRef.DEFAULT);
    }

    /** Loaded wallpapers by key; read and written under this repository's monitor. */
    public final java.util.HashMap<String, WallpaperEntry> cache = new java.util.HashMap<>();

    /**
     * The primary colour of the home screen wallpaper as the system reports it (ARGB); 0 when the
     * system can't tell (e.g. a live wallpaper that reports no colours).
     */
    public static int getPrimaryColor(android.app.WallpaperManager wallpaperManager) {
        android.app.WallpaperColors colors = wallpaperManager.getWallpaperColors(android.app.WallpaperManager.FLAG_SYSTEM);
        return colors == null ? 0 : colors.getPrimaryColor().toArgb();
    }

    /** The wallpaper item shown now; null before one is chosen. */
    public volatile ItemModel currentModel;

    public ItemModel currentItem() {
        return currentModel;
    }

    /** The loaded wallpaper of the app {@code packageName}, or null when none is loaded. */
    public synchronized WallpaperEntry getEntryByPackage(String packageName) {
        return cache.get(packageName);
    }
}
