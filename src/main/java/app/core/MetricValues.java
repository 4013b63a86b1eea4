package app.core;

/**
 * The chart's colours (packed): metricA the muted labels, metricB the highlighted ones, packed the
 * accent.
 */
public final class MetricValues {
    public final long metricA;
    public final long metricB;
    public final long packed;

    public MetricValues(long metricA, long metricB, long packed) {
        this.metricA = metricA;
        this.metricB = metricB;
        this.packed = packed;
    }
}
