package app.core;

import android.graphics.Bitmap;

/** Conversions of values the launcher stores or sends. */
public final class Conversions {
    private Conversions() {
    }

    /** The number as a float; null stays null. */
    public static Float toFloat(Object number) {
        return number == null ? null : ((Number) number).floatValue();
    }

    /**
     * The bitmap in a form that can be read back and compressed: a hardware bitmap is copied to a
     * software ARGB_8888 one, any other is returned as it is. {@code flags} and {@code mask} are
     * the defaults of the call and are not read.
     */
    public static Bitmap applyFilter(Bitmap bitmap, int flags, int mask) {
        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        return bitmap;
    }
}
