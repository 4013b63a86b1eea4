package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Makes typefaces from fonts a font provider returned (AndroidX TypefaceCompat).
 */
public final class TypefaceFactoryImpl {
    /** The typeface of the fonts in the style, or null when they can't be read. */
    public Typeface createFromFontInfo(Context context, FetchedFont[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
