package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.OverScroller;

import dralalio.launcher.theming.editor.WallpaperCropView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Flings the wallpaper in the crop view: each frame moves the offset by the scrollers until both
 * stop, and then brings an axis that ended past its limits back with its settle animation.
 * {@code cancelled} is set while a fling owns the end of the gesture (the view then does not end
 * the interaction itself on the finger's release); a new touch clears it.
 */
public final class FlingRunnable implements Runnable {
    public final WallpaperCropView view;
    public boolean cancelled;
    public final FlingScroller scrollerX;
    public final FlingScroller scrollerY;
    /** The settle animations of the x and y axes. */
    public final AxisAnimation touchX;
    public final AxisAnimation touchY;
    /** The same animations, read to know whether an axis is still moving. */
    public final AxisAnimation horizontal;
    public final AxisAnimation vertical;
    /** The animation service the crop screen's feedback uses, once the screen has one (else null). */
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);

    public FlingRunnable(WallpaperCropView view) {
        this.view = view;
        Context context = view.getContext();
        touchX = new AxisAnimation(view, WallpaperCropView.scrollAxisX);
        touchY = new AxisAnimation(view, WallpaperCropView.scrollAxisY);
        // When one axis settles, the interaction ends if the other one is at rest.
        touchX.endAction = new CropViewCallable(this, view, 1);
        touchY.endAction = new CropViewCallable(this, view, 0);
        horizontal = touchX;
        vertical = touchY;
        scrollerX = new FlingScroller(new OverScroller(context), touchX);
        scrollerY = new FlingScroller(new OverScroller(context), touchY);
    }

    /**
     * Starts a fling with the finger's velocity in px/s. The offset moves against the finger's
     * direction, within the limits plus the view's overscroll.
     */
    public void fling(float velocityX, float velocityY) {
        cancelled = true;
        PointF offset = view.offset;
        RectF limits = view.bitmapBounds;
        int over = (int) view.maxOverscroll;
        scrollerX.scroller.fling((int) offset.x, 0, (int) -velocityX, 0, (int) limits.left, (int) limits.right, 0, 0, over, 0);
        scrollerY.scroller.fling(0, (int) offset.y, 0, (int) -velocityY, 0, 0, (int) limits.top, (int) limits.bottom, 0, over);
        view.removeCallbacks(this);
        view.postOnAnimation(this);
    }

    @Override
    public void run() {
        if (!cancelled) {
            return;
        }
        OverScroller x = scrollerX.scroller;
        OverScroller y = scrollerY.scroller;
        boolean movingX = x.computeScrollOffset();
        boolean movingY = y.computeScrollOffset();
        PointF offset = view.offset;
        if (movingX) {
            offset.x = x.getCurrX();
        }
        if (movingY) {
            offset.y = y.getCurrY();
        }
        view.updateBitmapMatrix(true);
        if (movingX || movingY) {
            view.postOnAnimation(this);
            return;
        }
        cancelled = false;
        RectF limits = view.bitmapBounds;
        boolean outsideX = ErrorLogger.isOutOfBounds(touchX, offset.x, limits.left, limits.right);
        boolean outsideY = ErrorLogger.isOutOfBounds(touchY, offset.y, limits.top, limits.bottom);
        if (!outsideX && !outsideY) {
            view.notifyInteractionEnded();
        }
    }
}
