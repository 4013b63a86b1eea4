package dralalio.launcher.themes;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The theme the user chose: the colour mode (one of AppCompatDelegate's night modes: follow the
 * system, light or dark) and whether the dark theme uses pure black.
 */
public final class ThemeSettings {
    private int mode;
    public boolean blackAsDark;
    /** Whether icons that come already styled are styled again to the theme (re-shaped). */
    public boolean iconTint;
    /** The shape icons are cut to. */
    public app.core.IconShapeValue iconShape = new app.core.IconShapeValue(dralalio.launcher.icon.IconShape.DEFAULT);

    public ThemeSettings(int mode, boolean blackAsDark) {
        this.mode = mode;
        this.blackAsDark = blackAsDark;
    }

    public ThemeSettings() {
        this(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, false);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean getIconTint() {
        return iconTint;
    }
}
