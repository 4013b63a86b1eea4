package app.core;

import dralalio.launcher.theming.color_palette.ColorPalette;

/**
 * The palette in use together with the combined colours worked out for it, keyed by the palette
 * id ({@link MenuActionHandler} case 18 builds it).
 */
public final class PaletteState {
    public final int id;
    public final ColorPalette palette;
    public final ColorContext combined;
    /** How many colours of the palette a colour grid shows. */
    public int size = 4;

    public PaletteState(int id, ColorPalette palette, ColorContext combined) {
        this.id = id;
        this.palette = palette;
        this.combined = combined;
    }
}
