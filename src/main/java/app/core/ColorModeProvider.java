package app.core;

import android.content.SharedPreferences;

import java.util.function.Supplier;

/**
 * The colour text is drawn in on the wallpaper, as the user set it (see {@link ColorModeLabels}:
 * 0 follows the wallpaper, 1 light text, 2 dark text).
 */
public final class ColorModeProvider {
    public static final String KEY = "dralalio.launcher.key.ON_WALLPAPER_COLOR_MODE";

    public final SharedPreferences prefs;
    /** The mode set now. */
    public final Supplier<Integer> colorMode;

    public ColorModeProvider(SharedPreferences prefs) {
        this.prefs = prefs;
        this.colorMode = () -> prefs.getInt(KEY, 0);
    }

    public void setColorMode(int mode) {
        prefs.edit().putInt(KEY, mode).apply();
    }
}
