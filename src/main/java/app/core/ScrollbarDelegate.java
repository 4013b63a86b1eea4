package app.core;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

/**
 * What a {@link dralalio.launcher.scrollbar.ScrollbarView} hands its drawing and touches to.
 */
public interface ScrollbarDelegate {
    /** Sideways push of the section's letter, in pixels. */
    float getSectionOffset(int sectionIndex);

    /** Height of the list viewport the scrollbar sits over. */
    int getScrollOffset();

    ScrollState getScrollState();

    /** The sections, as {@link Section}s. */
    List getSections();

    boolean onTouchEvent(MotionEvent event);

    /** The view's width changed. */
    void setScrollRange(int range);

    /** Whether the view keeps a touch the delegate did not take. */
    boolean shouldHandleTouch(MotionEvent event);

    /** Whether the scrollbar is drawn. */
    boolean isActive();

    void draw(Canvas canvas);
}
