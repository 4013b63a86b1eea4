package app.core;

/**
 * Small string helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** text without leading and trailing whitespace (Kotlin's trim). */
    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }

    /** The first count characters of text, or all of a shorter text (Kotlin's take). */
    public static String take(int count, String text) {
        return kotlin.text.StringsKt.take(text, count);
    }

    /** Whether text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** first, second and third in a row. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
