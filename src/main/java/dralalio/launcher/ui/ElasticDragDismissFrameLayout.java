/*
 * Lets the user drag all of this frame's children up or down together and dismiss them by dragging
 * far enough. onInterceptTouchEvent records where the finger went down and takes over the gesture
 * once it has moved past the touch slop. onTouchEvent then moves the children by a damped offset
 * and, on release, either runs dismissListener or springs them back. Both handlers share downY and
 * dragging, which only ACTION_DOWN in the interceptor resets.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout its content can be dragged in vertically, with growing resistance: let go past
 * {@link #dismissDistance} it tells {@link #dismissListener}, else the content springs back.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {
    public float dismissDistance;
    public Runnable dismissListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public ElasticDragDismissFrameLayout(Context context) {
        this(context, null);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 112dp in pixels, e.g. 224px at density 2.
        dismissDistance = 112 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true once the slop is passed sends the rest of the gesture to onTouchEvent
        // instead of the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = event.getY() - downY;
                // The further the drag, the less the content follows it.
                float elastic = (float) (Math.signum(offset) * dismissDistance * Math.log1p(Math.abs(offset) / dismissDistance));
                // With dismissDistance 224px, a 224px drag moves the content about 155px and a
                // 672px drag about 311px.
                setContentTranslation(elastic);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float travelled = Math.abs(event.getY() - downY);
                dragging = false;
                // Dismissal uses the raw finger travel in either direction, not the damped offset;
                // a cancel or a null listener always springs the children back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && travelled >= dismissDistance && dismissListener != null) {
                    dismissListener.run();
                } else {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).animate().translationY(0f).setDuration(200L);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setContentTranslation(float translation) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(translation);
        }
    }
}
