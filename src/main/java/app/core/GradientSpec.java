package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * A two-colour diagonal gradient that a section's tiles are drawn on; a selected tile gets it at
 * full strength, others faded.
 */
public final class GradientSpec {
    public final int startColor;
    public final int endColor;

    public GradientSpec(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** The gradient as a drawable for a tile, {@code selected} or not. */
    public Drawable toDrawable(Context context, boolean selected) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{startColor, endColor});
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setAlpha(selected ? 255 : 153);
        return drawable;
    }
}
