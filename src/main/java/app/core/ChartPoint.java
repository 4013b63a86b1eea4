package app.core;

/**
 * A segment of the "get used to it" chart's curve, with its end point also as {@link #end}.
 */
public final class ChartPoint extends Segment {
    public final long end;

    public ChartPoint(long ctrl1, long ctrl2, long end) {
        super(ctrl1, ctrl2, end);
        this.end = end;
    }
}
