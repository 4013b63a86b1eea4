package app.core;

/**
 * Throws for a state a caller can't work in (Kotlin's checkNotNull and error).
 */
public final class StateErrors {
    private StateErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    /** The same as {@link #raise}. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
