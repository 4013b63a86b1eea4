package app.core;

import android.view.animation.AnimationUtils;

/**
 * The ramp of an edge auto-scroll (androidx AutoScrollHelper's ClampedScroller): speed ramps up
 * over {@link #duration} ms from {@link #startTime}, and down over {@link #elapsed} ms once stopped
 * at {@link #lastFrameTime}; {@link #x} and {@link #y} are the target speeds in px per ms.
 */
public final class ScrollState {
    public long startTime;
    /** When the scroll was asked to stop, or -1 while it runs. */
    public long lastFrameTime;
    /** When the last scroll delta was taken. */
    public long pendingTime;
    /** Ramp-up time, ms. */
    public int duration;
    /** Longest ramp-down time, ms. */
    public int settleDuration;
    public float x;
    public float y;
    /** Ramp-down time in use, ms. */
    public int elapsed;
    /** Ramp value at the moment of stopping. */
    public float offset;
    public int deltaX;
    public int deltaY;

    /** Starts the ramp now. */
    public void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        lastFrameTime = -1L;
        pendingTime = startTime;
        offset = 0.5f;
        deltaX = 0;
        deltaY = 0;
    }

    /** True once the ramp-down after a stop has run out. */
    public boolean isFinished() {
        return lastFrameTime > 0
                && AnimationUtils.currentAnimationTimeMillis() > lastFrameTime + elapsed;
    }

    /** The ramp value at time now: 0 before the start, up to 0.5 while running, then to 1. */
    public float offsetAt(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (lastFrameTime < 0 || now < lastFrameTime) {
            return 0.5f * OverscrollTouchListener.clamp((now - startTime) / (float) duration, 0.0f, 1.0f);
        }
        long sinceStop = now - lastFrameTime;
        return (1.0f - offset) + offset * OverscrollTouchListener.clamp(sinceStop / (float) elapsed, 0.0f, 1.0f);
    }

    /** Works out how far to scroll since the last call, into deltaX and deltaY. */
    public void computeScrollDelta() {
        if (pendingTime == 0L) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        float value = offsetAt(now);
        float scale = -4.0f * value * value + 4.0f * value;
        long sinceLast = now - pendingTime;
        pendingTime = now;
        deltaX = (int) (sinceLast * scale * x);
        deltaY = (int) (sinceLast * scale * y);
    }
}
