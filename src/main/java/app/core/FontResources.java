package app.core;

import android.content.Context;
import android.graphics.Typeface;

/** The fonts bundled in res/font. */
public final class FontResources {
    private FontResources() {
    }

    /** The font resource as a typeface ({@link FontLoaderHelper#load}). */
    public static Typeface load(Context context, int fontRes) {
        return FontLoaderHelper.load(context, fontRes);
    }
}
