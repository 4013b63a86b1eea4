package app.core;

/** One colour (ARGB) of a {@link ColorPalette}. */
public final class PaletteColor {
    public final int value;

    public PaletteColor(int value) {
        this.value = value;
    }
}
