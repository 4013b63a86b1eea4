package app.core;

import android.content.Context;
import android.graphics.Color;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapter base of the wallpaper tiles: the scope their thumbnails load in and the colours they are
 * drawn with.
 */
public abstract class WallpaperHost extends ItemAdapter {
    public final CoroutineScope scope;
    private ColorScheme colors;

    protected WallpaperHost(CoroutineScope scope) {
        this.scope = scope;
    }

    /**
     * The tiles' colours from the theme of {@code context}, worked out once: text on the wallpaper
     * colour with a shadow of the background colour, ripple and icons in the primary colour.
     */
    public static ColorScheme resolveColors(WallpaperHost host, Context context) {
        if (host.colors == null) {
            int text = CurrentTheme.resolveColor(context, R.attr.onWallpaperColor, null, 6);
            int background = CurrentTheme.resolveColor(context, R.attr.backgroundColor, null, 6);
            int primary = CurrentTheme.resolveColor(context, R.attr.primaryColorThin, null, 6);
            int ripple = Color.argb(60, Color.red(primary), Color.green(primary), Color.blue(primary));
            host.colors = new ColorScheme(text, background, ripple, background, primary);
        }
        return host.colors;
    }
}
