package app.core;

import android.graphics.Typeface;

/**
 * A font drawn at a scale of its own, so that it lines up with the launcher's default font:
 * {@code scale} multiplies the text size, in both directions.
 */
public final class ScaledFont implements FontSpec {
    public final Typeface typeface;
    public final float scale;

    public ScaledFont(Typeface typeface, float scale) {
        this.typeface = typeface;
        this.scale = scale;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public float getTextScaleX() {
        return scale;
    }

    @Override
    public float getTextScaleY() {
        return scale;
    }
}
