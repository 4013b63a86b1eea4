package app.core;

/** What was measured of an element: the range of frames it spans (end exclusive) and how long it took. */
public final class ElementStats {
    public final int start;
    public final int end;
    public final long durationMillis;

    public ElementStats(int start, int end, long durationMillis) {
        this.start = start;
        this.end = end;
        this.durationMillis = durationMillis;
    }
}
