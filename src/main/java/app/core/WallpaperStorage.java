package app.core;

import android.content.Context;

/** Where the user's own wallpapers are kept (filesDir/user_wallpapers). */
public final class WallpaperStorage {
    public final Context context;

    public WallpaperStorage(Context context) {
        this.context = context;
    }
}
