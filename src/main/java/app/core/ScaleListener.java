package app.core;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Pinch zoom of the crop view: the scale follows the fingers within 1 to 5; when the pinch ends,
 * an offset left past its limits settles back, or else the interaction ends.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final WallpaperCropView view;

    public ScaleListener(WallpaperCropView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        WallpaperCropView.notifyInteractionStarted(view);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        WallpaperCropView.applyScale(view, view.scale * detector.getScaleFactor(), true);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        FlingRunnable fling = view.flingHandler;
        PointF offset = view.offset;
        RectF limits = view.bitmapBounds;
        boolean outsideX = ErrorLogger.isOutOfBounds(fling.touchX, offset.x, limits.left, limits.right);
        boolean outsideY = ErrorLogger.isOutOfBounds(fling.touchY, offset.y, limits.top, limits.bottom);
        if (!outsideX && !outsideY) {
            view.notifyInteractionEnded();
        }
    }
}
