package app.core;

/** Runtime checks of the composition: failing ones throw. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
