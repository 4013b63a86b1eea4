package app.core;

/**
 * String templates as Kotlin compiles them.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix, the number, then suffix. */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** first then second. */
    public static String join(String first, String second) {
        return first + second;
    }
}
