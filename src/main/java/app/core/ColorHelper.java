package app.core;

import androidx.core.graphics.ColorUtils;

/** Colour helpers. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /**
     * {@code color} made darker ({@code darken}) or lighter step by step until its contrast with
     * {@code background} is at least {@code minContrast}; {@code steps} is how many percent of
     * lightness each step moves.
     */
    public static int adjustColor(int color, int background, int steps, boolean darken, double minContrast) {
        int opaqueBackground = ColorUtils.setAlphaComponent(background, 255);
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(ColorUtils.setAlphaComponent(color, 255), hsl);
        int adjusted = ColorUtils.HSLToColor(hsl);
        while (ColorUtils.calculateContrast(adjusted, opaqueBackground) < minContrast) {
            float lightness = hsl[2] + (darken ? -steps : steps) / 100f;
            if (lightness < 0f || lightness > 1f) {
                break;
            }
            hsl[2] = lightness;
            adjusted = ColorUtils.HSLToColor(hsl);
        }
        return adjusted;
    }
}
