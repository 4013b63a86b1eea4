package app.core;

/**
 * Comparisons of references.
 */
public final class ReferenceUtils {
    private ReferenceUtils() {
    }

    /** True when both are the same instance. */
    public static boolean same(Object first, Object second) {
        return first == second;
    }

    /** True when both are null or first equals second. */
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
