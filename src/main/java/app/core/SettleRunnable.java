package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * A frame callback told apart by kind. Kind 2 drives an {@link OverscrollTouchListener}: each
 * frame it scrolls the list by the ramp's delta and posts itself again, until the ramp ends or the
 * list can't move further.
 */
public final class SettleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SettleRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                scrollStep((OverscrollTouchListener) target);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    private void scrollStep(OverscrollTouchListener listener) {
        if (!listener.animating) {
            return;
        }
        ScrollState state = listener.scrollState;
        // stopped marks a scroll that has been asked for but not yet started.
        if (listener.stopped) {
            listener.stopped = false;
            state.start();
        }
        if (state.isFinished() || !listener.canScrollFurther()) {
            listener.animating = false;
            return;
        }
        // The first frame cancels the touch the list is handling, so it does not also click.
        if (listener.touchDown) {
            listener.touchDown = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            listener.host.onTouchEvent(cancel);
            cancel.recycle();
        }
        state.computeScrollDelta();
        listener.listView.scrollListBy(state.deltaY);
        listener.host.postOnAnimation(this);
    }
}
