package dralalio.launcher.theming;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import app.core.WallpaperSource;

/**
 * A wallpaper as the launcher themes itself after it: whether it is dark, whether text on it is
 * drawn dark ({@link #darkText}) and its colours ({@link #getStyle}).
 */
public class WallpaperTheme extends WallpaperSource {
    public final boolean dark;
    public final boolean darkText;
    private final WallpaperStyle style;

    public WallpaperTheme(boolean dark, boolean darkText, WallpaperStyle style) {
        this.dark = dark;
        this.darkText = darkText;
        this.style = style;
    }

    public WallpaperStyle getStyle() {
        return style;
    }

    /**
     * The theme of the system wallpaper set now, from the colours the system reports for it; a
     * light theme with a white accent where it reports none.
     */
    public static WallpaperTheme current(Context context) {
        WallpaperColors colors = null;
        WallpaperManager manager = WallpaperManager.getInstance(context);
        if (manager != null) {
            colors = manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        }
        if (colors == null) {
            return new WallpaperTheme(false, false, new WallpaperStyle(Color.WHITE));
        }
        int hints = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? colors.getColorHints() : 0;
        boolean dark = (hints & WallpaperColors.HINT_SUPPORTS_DARK_THEME) != 0;
        boolean darkText = (hints & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
        return new WallpaperTheme(dark, darkText, new WallpaperStyle(colors.getPrimaryColor().toArgb()));
    }
}
