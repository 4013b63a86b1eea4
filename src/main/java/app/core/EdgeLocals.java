package app.core;

/**
 * The keys of the values {@link EdgeNode}s provide to the nodes under them.
 */
public final class EdgeLocals {
    /** The edge insets ({@link EdgeSpec}). */
    public static final Object LOCAL_EDGE_SPEC = new Object();

    private EdgeLocals() {
    }
}
