/*
 * Exposes a single LocalKey whose default is a ChartTypography of two Descriptors.
 */
package app.core;

/** The chart's theme locals. */
public final class ChartTheme {
    public static final LocalKey localTypography = new LocalKey("LocalChartTypography",
            new ChartTypography(new Descriptor(16f, true), new Descriptor(12f, false)));

    private ChartTheme() {
    }
}
