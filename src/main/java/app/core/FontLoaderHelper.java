package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a typeface bundled in res/font.
 */
public final class FontLoaderHelper {
    private FontLoaderHelper() {
    }

    /** The font resource {@code fontRes} as a typeface; fails if the resource can't be read. */
    public static Typeface load(Context context, int fontRes) {
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        if (typeface == null) {
            throw new IllegalStateException("Font resource " + fontRes + " could not be loaded");
        }
        return typeface;
    }
}
