package app.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import dralalio.launcher.R;

/**
 * Names the colour mode of the {@link dralalio.launcher.themes.ThemeSettings} it was built
 * with, for the summary of the background colour setting.
 */
public final class ColorModeLabeler {
    public final Context context;
    public final Object settings;

    public ColorModeLabeler(Context context, Object settings) {
        this.context = context;
        this.settings = settings;
    }

    /** The name of a night mode: light, dark, or following the system for any other mode. */
    public CharSequence label(int mode) {
        int res;
        if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            res = R.string.color_mode_light;
        } else if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            res = R.string.color_mode_dark;
        } else {
            res = R.string.color_mode_system;
        }
        return context.getText(res);
    }
}
