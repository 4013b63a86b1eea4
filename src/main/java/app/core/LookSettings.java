package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * The entries of the settings' root that open the look and data screens: the Themes settings
 * ({@link ThemesPreference}, whose entries open the themes screen), the wallpapers (the wallpaper
 * collection screen) and the Advanced settings ({@link AdvancedSettingsScreen}, whose backup entry
 * opens backup and restore, {@link BackupScreen}).
 */
public final class LookSettings {
    private LookSettings() {
    }

    /** Adds the entries to the root being built in activity. */
    public static void addTo(PrefScreenBuilder builder, SettingsActivity activity) {
        ClickablePref themes = new ClickablePref("screen_themes");
        themes.titleRes = R.string.pref_themes;
        themes.onClick = (pref, value) -> {
            activity.showScreen(SettingsScreens.themes(activity));
            return true;
        };
        builder.add(themes);
        ClickablePref wallpaper = new ClickablePref("wallpaper");
        wallpaper.titleRes = R.string.pref_wallpaper;
        wallpaper.onClick = (pref, value) -> {
            ConsentSource.importTheme(new Intent(activity, WallpaperCollectionActivity.class), activity, (View) value);
            return true;
        };
        builder.add(wallpaper);
        ClickablePref advanced = new ClickablePref("screen_advanced");
        advanced.titleRes = R.string.pref_advanced;
        advanced.onClick = (pref, value) -> {
            activity.showScreen(SettingsScreens.advanced(activity));
            return true;
        };
        builder.add(advanced);
    }
}
