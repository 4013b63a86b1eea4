package app.core;

/**
 * The motion a swipe starts: from which edge (1 the start, 2 the end), its time (ms) and its
 * direction (1 forwards, -1 backwards); see {@link Interpolators} and {@link MotionScheduler}.
 */
public final class SwipeMotion {
    public final int edge;
    public final long time;
    public final float direction;

    public SwipeMotion(int edge, long time, float direction) {
        this.edge = edge;
        this.time = time;
        this.direction = direction;
    }
}
