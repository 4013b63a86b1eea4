package app.core;

import android.graphics.Typeface;

/** A resolved font face: the typeface text is drawn with. */
public final class FontFace {
    public final Typeface typeface;

    public FontFace(Typeface typeface) {
        this.typeface = typeface;
    }
}
