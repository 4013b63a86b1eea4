package app.core;

/**
 * Kinds of grid cell (0..3). A kind is an int value class: {@link #of} is its constructor and
 * returns the int itself.
 */
public final class CellKind {
    private CellKind() {
    }

    public static int of(int kind) {
        return kind;
    }
}
