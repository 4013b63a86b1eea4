package app.core;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * The entries of the settings' root that open the look and data screens: the themes screen, the
 * wallpapers (the wallpaper collection screen) and backup and restore ({@link BackupScreen}). The
 * first commit opens them from the Themes settings screen (ThemesPreference), the theme editor's
 * menu (MenuClickListener) and the Advanced settings (AdvancedSettingsScreen), which are not in
 * the build yet; until they are, the root opens them.
 */
public final class LookSettings {
    private LookSettings() {
    }

    /** Adds the entries to the root being built in activity. */
    public static void addTo(PrefScreenBuilder builder, SettingsActivity activity) {
        ClickablePref themes = new ClickablePref("screen_themes");
        themes.titleRes = R.string.pref_themes;
        themes.onClick = (pref, value) -> {
            ThemesActivityStarter.start(ThemesActivity.Companion, (View) value, 0, 6);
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
        ClickablePref backup = new ClickablePref("backup");
        backup.titleRes = R.string.pref_backup_and_restore;
        backup.onClick = (pref, value) -> {
            showBackupScreen(activity);
            return true;
        };
        builder.add(backup);
    }

    /** Shows the backup and restore screen in place of the settings screen shown now. */
    public static void showBackupScreen(SettingsActivity activity) {
        ScreenViewModel model = new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(ScreenViewModel.class);
        model.showScreen(new ShowScreenRequest(new BackupScreen(activity)));
    }
}
