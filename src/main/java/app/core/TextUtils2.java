package app.core;

/**
 * Searches in strings.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** Whether the text is empty (Kotlin's CharSequence.isEmpty()). */
    public static boolean isEmpty(String text) {
        return text.length() == 0;
    }

    /**
     * The last index of {@code needle} in the text, or -1. {@code mask} is the defaults mask of the
     * options left out (start at the end, case-sensitive), so it does not change the search.
     */
    public static int lastIndexOf(String text, int mask, String needle) {
        return text.lastIndexOf(needle);
    }

    /** True when the text is empty or only whitespace (Kotlin's isBlank). */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** True for null and for text of only whitespace (Kotlin's isNullOrBlank). */
    public static boolean isNullOrBlank(String text) {
        return text == null || isBlank(text);
    }
}
