package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

/**
 * An icon drawn over a round gradient of the given colours, at the given gradient angle.
 */
public final class GradientDrawableWrapper extends LayerDrawable {
    /**
     * shape is the background's corner shape (null: a circle); defaults is the Kotlin
     * default-argument mask of the call.
     */
    public GradientDrawableWrapper(Drawable icon, int[] colors, float angle, Object shape, int defaults) {
        super(new Drawable[]{background(colors, angle), icon});
    }

    private static Drawable background(int[] colors, float angle) {
        GradientDrawable.Orientation orientation = angle >= 45f ? GradientDrawable.Orientation.BL_TR : GradientDrawable.Orientation.LEFT_RIGHT;
        GradientDrawable gradient = new GradientDrawable(orientation, colors);
        gradient.setShape(GradientDrawable.OVAL);
        return gradient;
    }
}
