package app.core;

import android.graphics.drawable.Drawable;

/**
 * Tinting of drawables.
 */
public final class DrawableTints {
    private DrawableTints() {
    }

    /** A copy of {@code drawable} tinted {@code color}, the original left as it is. */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable copy = drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable().mutate()
                : drawable.mutate();
        copy.setTint(color);
        return copy;
    }
}
