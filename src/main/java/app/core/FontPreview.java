package app.core;

import android.graphics.Typeface;

/** How a font chooser row shows its font: its name drawn in the font's typeface (null: the default one). */
public final class FontPreview {
    public final Typeface typeface;

    public FontPreview(Typeface typeface) {
        this.typeface = typeface;
    }
}
