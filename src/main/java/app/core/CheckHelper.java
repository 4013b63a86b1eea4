package app.core;

/** Checks of internal invariants: a failed one throws. */
public final class CheckHelper {
    private CheckHelper() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
