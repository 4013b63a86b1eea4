package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Drags and flings the wallpaper in the crop view (kind 2). A drag moves the offset with the
 * finger, past the limits too (drawn rubber-banded); a fling hands over to the view's
 * FlingRunnable.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WallpaperCropView view;
    public final int kind;

    public GestureListener(WallpaperCropView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        WallpaperCropView.notifyInteractionStarted(view);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
        view.offset.offset(distanceX, distanceY);
        view.updateBitmapMatrix(true);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent first, MotionEvent event, float velocityX, float velocityY) {
        view.flingHandler.fling(velocityX, velocityY);
        return true;
    }
}
