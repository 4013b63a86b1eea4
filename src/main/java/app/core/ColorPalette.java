package app.core;

/**
 * The launcher's color palette, one of the types the dependency graph hands out.
 */
public class ColorPalette {
    /** How many colours the palette spreads around the colour wheel. */
    public final int size;

    public ColorPalette() {
        this(1);
    }

    public ColorPalette(int size) {
        this.size = size;
    }

    /**
     * Colour index of the palette: the theme's accent colour with its hue turned by index / size
     * of a full turn, so the size colours are evenly spread.
     */
    public PaletteColor create(android.content.Context context, int index) {
        android.util.TypedValue value = new android.util.TypedValue();
        int accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) ? value.data : 0xFF3C6E47;
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(accent, hsv);
        hsv[0] = (hsv[0] + 360f * index / Math.max(size, 1)) % 360f;
        return new PaletteColor(android.graphics.Color.HSVToColor(android.graphics.Color.alpha(accent), hsv));
    }

    /** Colours the Compose rows draw with, packed as Compose packs an sRGB colour (see TimeConverter). */
    public long surfaceColor;
    public long textColor;
    public long accentColor;
    /** Colour of the circle that reveals the home screen after the first start. */
    public long reveal;
    /** Colours of the onboarding explainer's segmented progress bar, drawn over the video (added by ext). */
    public long trackColor;
    public long progressColor;

    /** A light palette: white surface, near-black text, the launcher's green accent. */
    public static ColorPalette light() {
        ColorPalette palette = new ColorPalette();
        palette.surfaceColor = TimeConverter.toLong(0xFFFFFFFF);
        palette.textColor = TimeConverter.toLong(0xDE000000);
        palette.accentColor = TimeConverter.toLong(0xFF3C6E47);
        palette.reveal = palette.accentColor;
        palette.trackColor = TimeConverter.toLong(0x66FFFFFF);
        palette.progressColor = TimeConverter.toLong(0xFFFFFFFF);
        return palette;
    }
}
