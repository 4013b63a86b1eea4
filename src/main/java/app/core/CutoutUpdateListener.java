/*
 * Animates an overlay's cutout: on each animator frame it blends two rectangles and two corner
 * radii by the animated fraction and writes the result into the overlay.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import dralalio.launcher.ui.CutoutOverlayView;

/**
 * Moves an overlay's cutout from one rectangle to another as its animator runs, its corner radius
 * going from one radius to another.
 */
public final class CutoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CutoutOverlayView overlay;
    public final RectF from;
    /**
     * The rectangles are kept by reference and read every frame, so changing them while the
     * animator runs changes the path.
     */
    public final RectF to;
    public final float fromRadius;
    public final float toRadius;

    public CutoutUpdateListener(CutoutOverlayView overlay, RectF from, RectF to, float fromRadius, float toRadius) {
        this.overlay = overlay;
        this.from = from;
        this.to = to;
        this.fromRadius = fromRadius;
        this.toRadius = toRadius;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each edge is from + (to - from) * f; with from.left 10, to.left 50 and f 0.25, left is
        // 20.
        float f = animation.getAnimatedFraction();
        overlay.cutoutRect.set(
                from.left + (to.left - from.left) * f,
                from.top + (to.top - from.top) * f,
                from.right + (to.right - from.right) * f,
                from.bottom + (to.bottom - from.bottom) * f);
        // The radius blends the same way: from 0 to 24 at f 0.5 gives 12.
        overlay.setCutoutCornerRadiusPx(fromRadius + (toRadius - fromRadius) * f);
    }
}
