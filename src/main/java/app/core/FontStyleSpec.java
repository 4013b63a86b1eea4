package app.core;

import android.graphics.Typeface;

/** The style a remote font is shown in once it has been loaded: its typeface. */
public final class FontStyleSpec {
    public final Typeface typeface;

    public FontStyleSpec(Typeface typeface) {
        this.typeface = typeface;
    }

    /** The preview of a font in this style; a style not loaded yet (null) previews in the default typeface. */
    public static FontPreview toPreview(FontStyleSpec style, int mask) {
        return new FontPreview(style != null ? style.typeface : null);
    }
}
