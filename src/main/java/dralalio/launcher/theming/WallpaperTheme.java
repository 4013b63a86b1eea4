package dralalio.launcher.theming;

import android.content.SharedPreferences;

import app.core.ItemStore;
import app.core.WallpaperRepository;
import app.core.WallpaperSource;

/**
 * A wallpaper source with the theme it gives the screens shown over it: its style (the accent
 * colour) and whether it is dark.
 */
public class WallpaperTheme extends WallpaperSource {
    public final boolean dark;
    private final Style style;

    public WallpaperTheme(ItemStore dao, WallpaperRepository repository, SharedPreferences preferences, int accent, boolean dark) {
        super(dao, repository, preferences);
        this.style = new Style(accent);
        this.dark = dark;
    }

    public Style getStyle() {
        return style;
    }

    /** The colours of a wallpaper's theme: its accent colour (ARGB). */
    public static final class Style {
        public final int accent;

        public Style(int accent) {
            this.accent = accent;
        }
    }
}
