package dralalio.launcher.theming;

import java.util.Objects;

/**
 * The colors of a wallpaper: its primary color, the optional secondary and tertiary ones, and the
 * system's hints about it (WallpaperColors' HINT_* flags).
 */
public final class WallpaperColorPalette {
    /** WallpaperColors.HINT_SUPPORTS_DARK_TEXT: text drawn on the wallpaper should be dark. */
    public static final int HINT_SUPPORTS_DARK_TEXT = 1;

    /** Brightness modes: follow the wallpaper, or always light or always dark text. */
    public static final int BRIGHTNESS_AUTO = 0;
    public static final int BRIGHTNESS_LIGHT_TEXT = 1;
    public static final int BRIGHTNESS_DARK_TEXT = 2;

    public final int primary;
    public final Integer secondary;
    public final Integer tertiary;
    public final int hints;

    public WallpaperColorPalette(int primary, Integer secondary, Integer tertiary, int hints) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.hints = hints;
    }

    /** Whether text over this wallpaper is dark, under the given brightness mode. */
    public boolean prefersDarkText(int brightnessMode) {
        switch (brightnessMode) {
            case BRIGHTNESS_LIGHT_TEXT:
                return false;
            case BRIGHTNESS_DARK_TEXT:
                return true;
            default:
                return (hints & HINT_SUPPORTS_DARK_TEXT) != 0;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperColorPalette)) {
            return false;
        }
        WallpaperColorPalette palette = (WallpaperColorPalette) other;
        return primary == palette.primary
                && Objects.equals(secondary, palette.secondary)
                && Objects.equals(tertiary, palette.tertiary)
                && hints == palette.hints;
    }

    @Override
    public int hashCode() {
        return Objects.hash(primary, secondary, tertiary, hints);
    }
}
