package app.core;

/** Failures of a parser that mean a bug in the parser itself. */
public final class ParseFailures {
    private ParseFailures() {
    }

    /** Throws IllegalStateException naming the unexpected value. */
    public static void reportUnexpected(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
