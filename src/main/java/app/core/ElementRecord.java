package app.core;

/**
 * A layout element as a recording lists it: its place in the list, the range of frames it spans
 * and how long it took (a duration in nanoseconds, {@link Durations}).
 */
public final class ElementRecord {
    public final LayoutElement element;
    public final int index;
    public final int start;
    public final int end;
    public final long duration;

    public ElementRecord(LayoutElement element, int index, int start, int end, long duration) {
        this.element = element;
        this.index = index;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }
}
