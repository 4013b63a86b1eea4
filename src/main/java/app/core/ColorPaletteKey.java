package app.core;

/**
 * What a computed color palette depends on, as the key palettes are cached under: the wallpaper
 * id, the system accent color (0 unless dynamic colors are on), the palette style and the
 * brightness mode.
 */
public final class ColorPaletteKey {
    public final int wallpaperId;
    public final int accentColor;
    public final int paletteStyle;
    public final int brightnessMode;

    public ColorPaletteKey(int wallpaperId, int accentColor, int paletteStyle, int brightnessMode) {
        this.wallpaperId = wallpaperId;
        this.accentColor = accentColor;
        this.paletteStyle = paletteStyle;
        this.brightnessMode = brightnessMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorPaletteKey)) {
            return false;
        }
        ColorPaletteKey key = (ColorPaletteKey) other;
        return wallpaperId == key.wallpaperId
                && accentColor == key.accentColor
                && paletteStyle == key.paletteStyle
                && brightnessMode == key.brightnessMode;
    }

    @Override
    public int hashCode() {
        int result = wallpaperId;
        result = 31 * result + accentColor;
        result = 31 * result + paletteStyle;
        return 31 * result + brightnessMode;
    }
}
