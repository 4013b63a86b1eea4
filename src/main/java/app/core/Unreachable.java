package app.core;

/** Marks code that can't be reached: reaching it is a bug. */
public final class Unreachable {
    private Unreachable() {
    }

    /** The same as {@link #raise()}. */
    public static void fail() {
        raise();
    }

    public static void raise() {
        throw new IllegalStateException("Unreachable code was reached");
    }
}
