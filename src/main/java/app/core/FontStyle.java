package app.core;

import android.graphics.Typeface;

/**
 * A typeface with the letter spacing (in ems) it is drawn with.
 */
public final class FontStyle {
    public final Typeface typeface;
    public final float letterSpacing;

    public FontStyle(Typeface typeface, float letterSpacing) {
        this.typeface = typeface;
        this.letterSpacing = letterSpacing;
    }
}
