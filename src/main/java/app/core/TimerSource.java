package app.core;

/** Where a column puts its elements across (Compose's horizontal alignment). */
public final class TimerSource {
    /** -1 the start, 0 the centre, 1 the end. */
    public final float bias;

    public TimerSource(float bias) {
        this.bias = bias;
    }
}
