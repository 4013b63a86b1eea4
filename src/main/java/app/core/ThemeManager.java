package app.core;

import android.content.Context;

/**
 * Manages the launcher's themes; bound once for the whole app (LauncherTask case 25), also as its {@link WallpaperHelper}.
 */
public final class ThemeManager implements WallpaperHelper {
    public final Context context;

    public ThemeManager(Context context) {
        this.context = context;
    }
}
