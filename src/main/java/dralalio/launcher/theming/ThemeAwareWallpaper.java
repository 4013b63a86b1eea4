package dralalio.launcher.theming;

import app.core.HomeScreenItem;
import app.core.ItemStore;
import app.core.WallpaperRepository;
import app.core.WallpaperSource;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A wallpaper source that knows the home screen items drawn over the wallpaper
 * ({@link #listeners}), so they can be redrawn when its colours change.
 */
public class ThemeAwareWallpaper extends WallpaperSource {
    public final Set<HomeScreenItem> listeners = new CopyOnWriteArraySet<>();

    public ThemeAwareWallpaper(ItemStore dao, WallpaperRepository repository, SharedPreferences preferences) {
        super(dao, repository, preferences);
    }
}
