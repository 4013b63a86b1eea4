package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.LruCache;

/** Drawables the lists draw with, made once per colour. */
public final class Drawables {
    /** Scrim backgrounds by colour and alpha. */
    public static final LruCache<Long, Drawable.ConstantState> cache = new LruCache<>(16);

    private Drawables() {
    }

    /**
     * A scrim: a gradient from transparent at the top to {@code color} with {@code alpha} (0–255)
     * at the bottom, so text drawn over an image stays readable.
     */
    public static Drawable background(int color, int alpha) {
        long key = ((long) color << 8) | (alpha & 0xff);
        Drawable.ConstantState state = cache.get(key);
        if (state == null) {
            int end = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.TRANSPARENT, end});
            state = drawable.getConstantState();
            cache.put(key, state);
        }
        return state.newDrawable();
    }
}
