package app.core;

/**
 * Searches in strings.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** The part of text after the last delimiter; missing when text has none (Kotlin's substringAfterLast). */
    public static String substringAfterLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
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
}
