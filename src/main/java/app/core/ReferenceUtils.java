package app.core;

/**
 * Comparisons of references.
 */
public final class ReferenceUtils {
    private ReferenceUtils() {
    }

    /** True when both are null or equal (Kotlin's ==). */
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static int compareInt(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compareLong(long first, long second) {
        return Long.compare(first, second);
    }

    /** True when both are the same instance. */
    public static boolean same(Object first, Object second) {
        return first == second;
    }

    /** True when both are null or first equals second. */
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compare(char first, char second) {
        return Character.compare(first, second);
    }
}
