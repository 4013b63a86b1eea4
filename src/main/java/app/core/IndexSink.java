package app.core;

/** Receives the slot index of the element a scan has just produced. */
public final class IndexSink {
    public int index;
}
