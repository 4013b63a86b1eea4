package app.core;

import android.graphics.Rect;
import android.view.Gravity;

/**
 * Places a child in a box (a {@link MeasuredElement}): at its own alignment, or at the box's when
 * it sets none, in the box's layout direction.
 */
public final class ItemDrawer {
    private ItemDrawer() {
    }

    public static void draw(DrawCanvas canvas, LayoutElement element, ItemParams params, int layoutDirection,
            int boxWidth, int boxHeight, int boxGravity) {
        int gravity = params != null && params.gravity != 0 ? params.gravity : boxGravity;
        Rect box = new Rect(0, 0, boxWidth, boxHeight);
        Rect out = new Rect();
        MeasuredElement measured = (MeasuredElement) element;
        Gravity.apply(gravity, measured.width, measured.height, box, out, layoutDirection);
        canvas.place(measured, out.left, out.top);
    }
}
