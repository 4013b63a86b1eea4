package app.core;

import android.graphics.Typeface;

/**
 * Takes a typeface once it is loaded (a font request's callback).
 */
public interface TypefaceReceiver {
    void applyTypeface(Typeface typeface);
}
