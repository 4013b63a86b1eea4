package app.core;

import androidx.core.graphics.Insets;

/** Insets in px from each edge (androidx's Insets, as the code reading them names it). */
public final class TouchEdgeSlop {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public TouchEdgeSlop(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static TouchEdgeSlop of(Insets insets) {
        return new TouchEdgeSlop(insets.left, insets.top, insets.right, insets.bottom);
    }
}
