package app.core;

/** A range from {@link #start} to {@link #end} (e.g. times in milliseconds). */
public final class Coords {
    public final long start;
    public final long end;

    public Coords(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
