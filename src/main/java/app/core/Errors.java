package app.core;

/** Failed checks: those the caller recovers from are reported ({@link #fail}), the others throw. */
public final class Errors {
    private Errors() {
    }

    /** Reports a failed check the caller recovers from ({@link ErrorReporter#fail}). */
    public static void fail(String message) {
        ErrorReporter.fail(message);
    }

    /** A required value was null (Kotlin's checkNotNull): throws IllegalStateException. */
    public static void nullValue(String message) {
        throw new IllegalStateException(message);
    }

    /** The state does not allow going on (Kotlin's error()): throws IllegalStateException. */
    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }
}
