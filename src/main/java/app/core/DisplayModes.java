package app.core;

/**
 * Display modes of a view environment.
 */
public final class DisplayModes {
    private DisplayModes() {
    }

    /** The mode used when none is chosen. */
    public static final int DEFAULT = 0;
}
