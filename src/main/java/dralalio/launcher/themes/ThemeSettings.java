package dralalio.launcher.themes;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The theme the user chose: the colour mode (one of AppCompatDelegate's night modes: follow the
 * system, light or dark; kept in the launcher's preferences) and whether the dark theme uses pure
 * black.
 */
public final class ThemeSettings {
    private int mode;
    public boolean blackAsDark;
    /** Whether icons that come already styled are styled again to the theme (re-shaped). */
    public boolean iconTint;
    /** The shape icons are cut to. */
    public app.core.IconShapeValue iconShape = new app.core.IconShapeValue(dralalio.launcher.icon.IconShape.DEFAULT);

    /** The launcher's preferences the colour mode is kept in, so that it outlives a restart (null: a theme's preview). */
    private SharedPreferences preferences;
    public static final String KEY_COLOR_MODE = "dralalio.launcher.key.BACKGROUND_COLOR_MODE";

    public ThemeSettings() {
        this.mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    public ThemeSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.mode = preferences.getInt(KEY_COLOR_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (preferences != null) {
            preferences.edit().putInt(KEY_COLOR_MODE, mode).apply();
        }
    }

    public boolean getIconTint() {
        return iconTint;
    }
}
