/*
 * Passes size changes, drawing and touches to a ScrollbarDelegate set after construction. Until
 * setDelegate runs, it draws nothing and declines every touch.
 */
package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.core.ScrollbarDelegate;

/**
 * The view an alphabet scrollbar draws in; drawing, touches and width changes go to its
 * {@link ScrollbarDelegate}.
 */
public class ScrollbarView extends View {
    private ScrollbarDelegate delegate;

    public ScrollbarView(Context context) {
        super(context);
    }

    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(ScrollbarDelegate delegate) {
        this.delegate = delegate;
        // Redraws so the new delegate paints at once.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is passed on, as the delegate's scroll range.
        if (delegate != null) delegate.setScrollRange(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate != null && delegate.isActive()) delegate.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delegate == null) return false;
        boolean handled = delegate.onTouchEvent(event);
        // Returning true consumes the event, so the view keeps getting the rest of the gesture
        // after ACTION_DOWN.
        return handled || delegate.shouldHandleTouch(event);
    }
}
