package app.core;

/**
 * Null-safe equality, as Kotlin's == on objects.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
