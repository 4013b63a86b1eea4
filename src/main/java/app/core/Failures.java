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

    /** Throws NullPointerException for a null cast to a non-null type; never returns. */
    public static void throwNullCast(String message) {
        throw new NullPointerException(message);
    }

    /** Throws RuntimeException with the given message, for a misuse of a component; never returns. */
    public static void report(String message) {
        throw new RuntimeException(message);
    }

    /** Throws IOException with the given message, for a failed protocol exchange; never returns. */
    public static void raise(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }

    /** Throws IllegalStateException with message followed by value; never returns. */
    public static void raiseWithValue(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    /** Throws IllegalStateException with the given message (Kotlin's error()); never returns. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalArgumentException with the given message (Kotlin's require()); never returns. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
