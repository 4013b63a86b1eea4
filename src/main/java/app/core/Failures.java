package app.core;

/**
 * Throws the failures that the launcher's checks report.
 */
public final class Failures {
    private Failures() {
    }

    /** Throws IllegalStateException with the given message; never returns. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws RuntimeException with the given message, for a misuse of a component; never returns. */
    public static void report(String message) {
        throw new RuntimeException(message);
    }

    /** The IllegalStateException to throw for message (the caller throws it). */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
