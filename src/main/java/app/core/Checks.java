package app.core;

/** Runtime checks of the composition: failing ones throw. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws NullPointerException naming the argument when value is null. */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
