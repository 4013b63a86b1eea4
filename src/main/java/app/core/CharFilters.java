package app.core;

/**
 * The character filters labels use.
 */
public final class CharFilters {
    private CharFilters() {
    }

    /** Keeps every character but ETB (0x17). */
    public static final CharFilter DEFAULT = c -> c != '\u0017';
}
