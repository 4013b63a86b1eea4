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
}
