package app.core;

/**
 * Throws for an argument or provided value a caller can't work with.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
