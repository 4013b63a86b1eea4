package app.core;

/**
 * Small string helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** first, second and third in a row. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
