package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Fills the colour grids of a colour picker sheet with swatches and keeps their selection. */
public final class GridBindingHelper {
    private GridBindingHelper() {
    }

    /** The swatch {@code index}: a circle of its colour, ringed when it is the selected one. */
    public static Drawable createDrawable(int mode, ColorChangeListener state, int index) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(state.colors.get(index));
        if (index == state.kind) {
            circle.setStroke(6, mode == 1 ? Color.WHITE : Color.BLACK);
        }
        return circle;
    }
}
