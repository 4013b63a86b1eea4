package app.core;

import android.content.Context;

/** The wallpaper parts shared by the whole process: the store of the user's wallpapers. */
public final class WallpaperComponents {
    private static WallpaperComponents instance;

    public final WallpaperStoreHolder storeHolder = new WallpaperStoreHolder();

    private WallpaperComponents() {
    }

    /** The components of the application context belongs to. */
    public static synchronized WallpaperComponents from(Context context) {
        if (instance == null) {
            instance = new WallpaperComponents();
        }
        return instance;
    }
}
