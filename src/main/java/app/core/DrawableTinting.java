/*
 * Tints drawables by handing each drawable and colour straight to Tinter.tint.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** Tints drawables (as DrawableCompat.setTint). */
public final class DrawableTinting {
    private DrawableTinting() {
    }

    public static void applyTint(Drawable drawable, int color) {
        Tinter.tint(drawable, color);
    }
}
