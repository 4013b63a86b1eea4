package app.core;

/**
 * A measured value, ordered by the value.
 */
public final class Metric {
    public final long value;

    public Metric(long value) {
        this.value = value;
    }
}
