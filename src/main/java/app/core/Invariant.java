package app.core;

/** Kotlin's failed {@code require}: throws an IllegalArgumentException with the message. */
public final class Invariant {
    private Invariant() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
