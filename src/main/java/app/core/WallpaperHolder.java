package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.niagarald.LauncherDataStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The launcher's wallpaper holder, one of the types the dependency graph hands out.
 */
public class WallpaperHolder {
    /** The delegated preference properties, in the order the global settings dialog reads them. */
    public static final KProperty[] refs = {
        new MutablePropertyReference1Impl(WallpaperHolder.class, "hideStatusBar", "getHideStatusBar()Z", 0),
        new MutablePropertyReference1Impl(WallpaperHolder.class, "hideFavoritesLabels", "getHideFavoritesLabels()Z", 0),
        new MutablePropertyReference1Impl(WallpaperHolder.class, "tintWallpaper", "getTintWallpaper()Z", 0)
    };
    /** Names the colour mode for the background colour setting. */
    public final ColorModeLabeler dispatcher;
    /** Says whether hiding the status bar is allowed. */
    public final LauncherDataStore store;
    public final BooleanPreference statusBarPref;
    public final BooleanPreference hideScrollbar;
    /** Whether the favourites' labels are hidden. */
    public final BooleanPreference scrollbarPref;
    public final BooleanPreference tintPref;
    /** The dialog queue the settings' sheets are shown through: the app's, unless a screen shows them itself. */
    public AppScope2 appScope = dialogQueue();

    /** The app's dialog queue from the dependency graph; null while the graph is not started. */
    private static AppScope2 dialogQueue() {
        try {
            return (AppScope2) org.koin.java.KoinJavaComponent.get(LauncherViewModel.class);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public WallpaperHolder(SharedPreferences prefs, ColorModeLabeler labeler, LauncherDataStore store) {
        this.dispatcher = labeler;
        this.store = store;
        this.statusBarPref = new BooleanPreference(prefs, "dralalio.launcher.key.HIDE_STATUS_BAR", "false", 0);
        this.hideScrollbar = new BooleanPreference(prefs, "dralalio.launcher.key.HIDE_SCROLLBAR", "false", 0);
        this.scrollbarPref = new BooleanPreference(prefs, "dralalio.launcher.key.HIDE_FAVORITES_LABELS", "false", 0);
        this.tintPref = new BooleanPreference(prefs, "dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", "true", 0);
    }
}
