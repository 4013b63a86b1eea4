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
}
