package app.core;

import android.graphics.drawable.Drawable;

/**
 * Tints drawables.
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /** Tints the drawable (its own state, so other users of the resource keep their colour). */
    public static void applyTint(Drawable drawable, int color) {
        drawable.mutate().setTint(color);
    }
}
