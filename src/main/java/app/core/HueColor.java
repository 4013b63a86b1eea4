package app.core;

/**
 * A colour as hue (degrees, 0..360), saturation and lightness (0..1), as ColorFamilySnapper reads it.
 */
public final class HueColor {
    /** Below this saturation, or this close to black or white, a colour counts as gray. */
    static final float GRAY_SATURATION = 0.1f;
    static final float GRAY_LIGHTNESS_MARGIN = 0.05f;

    public final double hue;
    public final float saturation;
    public final float lightness;

    public HueColor(double hue, float saturation, float lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    /** True when the colour has too little colourfulness for its hue to mean anything. */
    public boolean isGrayscale() {
        return saturation < GRAY_SATURATION || lightness < GRAY_LIGHTNESS_MARGIN || lightness > 1f - GRAY_LIGHTNESS_MARGIN;
    }
}
