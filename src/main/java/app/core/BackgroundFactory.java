package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.LruCache;

/**
 * Scrims laid over pictures under text: a gradient from transparent at the top to the colour at
 * the given opacity (0 to 255) at the bottom. Made ones are kept by colour and opacity.
 */
public final class BackgroundFactory {
    public static final LruCache<Long, Drawable.ConstantState> cache = new LruCache<>(16);

    private BackgroundFactory() {
    }

    public static Drawable create(int color, int alpha) {
        long key = ((long) color << 32) | (alpha & 0xFFL);
        Drawable.ConstantState state = cache.get(key);
        if (state == null) {
            int bottom = (alpha << 24) | (color & 0x00FFFFFF);
            state = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color & 0x00FFFFFF, bottom}).getConstantState();
            cache.put(key, state);
        }
        return state.newDrawable().mutate();
    }
}
