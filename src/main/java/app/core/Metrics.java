package app.core;

/** The chart's colour locals. */
public final class Metrics {
    public static final LocalKey localMetrics = new LocalKey("LocalChartColors", new MetricValues(
            ColorUtil.colorOf(0xFF8A8A8AL), ColorUtil.colorOf(0xFF3D6EFFL), ColorUtil.colorOf(0xFF3D6EFFL)));

    private Metrics() {
    }

    /** The layout node's constructor and properties, read before a node is built. */
    public static final StepKeys sink = StepKeys.INSTANCE;
}
