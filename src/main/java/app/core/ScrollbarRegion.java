package app.core;

import android.graphics.Rect;

/**
 * Where a fast scrollbar's track is on screen: {@link #visualRect} is the track moved to the
 * view's edge, {@link #touchRect} the track as laid out.
 */
public final class ScrollbarRegion {
    public final Rect visualRect;
    public final Rect touchRect;

    public ScrollbarRegion(Rect visualRect, Rect touchRect) {
        this.visualRect = visualRect;
        this.touchRect = touchRect;
    }
}
