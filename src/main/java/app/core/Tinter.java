package app.core;

import android.graphics.drawable.Drawable;

/** Tints drawables. */
public final class Tinter {
    private Tinter() {
    }

    /** Tints {@code drawable} (when there is one) with {@code color}. */
    public static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.setTint(color);
        }
    }
}
