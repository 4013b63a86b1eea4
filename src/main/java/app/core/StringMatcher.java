package app.core;

/**
 * Prefix checks on strings (Kotlin's startsWith).
 */
public final class StringMatcher {
    private StringMatcher() {
    }

    /** Whether the texts are equal, ignoring case when asked (Kotlin's String.equals(other, ignoreCase)). */
    public static boolean matches(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
