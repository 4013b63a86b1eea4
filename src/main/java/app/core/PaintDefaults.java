package app.core;

import android.graphics.Paint;

/** The paint bitmaps are drawn with when they are flipped or rotated: filtered, anti-aliased. */
public final class PaintDefaults {
    public static final Paint INSTANCE = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    private PaintDefaults() {
    }
}
