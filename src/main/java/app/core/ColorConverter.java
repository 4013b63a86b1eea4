package app.core;

import androidx.core.graphics.ColorUtils;

/** Colour space conversions. */
public final class ColorConverter {
    private ColorConverter() {
    }

    /** Reads an ARGB colour as hue, saturation and lightness. */
    public static HueColor fromColor(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        return new HueColor(hsl[0], hsl[1], hsl[2]);
    }
}
