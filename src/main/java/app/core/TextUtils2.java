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

    /** The first character of text; an empty text throws NoSuchElementException. */
    public static char firstChar(CharSequence text) {
        return kotlin.text.StringsKt.first(text);
    }

    /**
     * The index of the first occurrence of needle in text at or after start, -1 when there is none
     * (Kotlin's indexOf); with ignoreCase, letters match whatever their case. Bit 2 of mask puts
     * start back to 0, bit 4 ignoreCase to false.
     */
    public static int indexOf(String text, String needle, int start, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, needle, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    /** True for null and for text of only whitespace (Kotlin's isNullOrBlank). */
    public static boolean isNullOrBlank(String text) {
        return text == null || isBlank(text);
    }
}
