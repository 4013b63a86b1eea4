package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Names the on-wallpaper colour modes: 0 follows the wallpaper ({@link #theme} tells whether it
 * currently asks for dark text), 1 light text, 2 dark text.
 */
public final class ColorModeLabels {
    public final Context context;
    /** The wallpaper theme in force (a WallpaperTheme). */
    public final Object theme;

    public ColorModeLabels(Context context, Object theme) {
        this.context = context;
        this.theme = theme;
    }

    public CharSequence labelFor(int mode) {
        int res;
        if (mode == 1) {
            res = R.string.text_color_light;
        } else if (mode == 2) {
            res = R.string.text_color_dark;
        } else {
            res = R.string.on_wallpaper_color_mode_auto;
        }
        return context.getText(res);
    }
}
