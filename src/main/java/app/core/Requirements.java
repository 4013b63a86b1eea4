package app.core;

/** Kotlin's failed {@code require} (see {@link Invariant#fail}). */
public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        Invariant.fail(message);
    }
}
