package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Builds the icons drawn in the home tile's text.
 */
public final class FlashIconFactory {
    private FlashIconFactory() {
    }

    /** The icon at full size, without shadow (the charging flash). */
    public static FlashIcon create(FlashIcon.Companion companion, Drawable drawable, Context context) {
        return new FlashIcon(drawable, 1.0f, 0, 0.0f);
    }

    /** The icon at {@code scale} of the line, with a 1dp shadow in {@code shadowColor}. */
    public static FlashIcon createInline(Drawable drawable, Context context, float scale, int shadowColor) {
        float density = context.getResources().getDisplayMetrics().density;
        return new FlashIcon(drawable, scale, shadowColor, density);
    }
}
