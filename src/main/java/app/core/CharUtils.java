package app.core;

/** Characters of strings (Kotlin's CharSequence.single) and character tests. */
public final class CharUtils {
    private CharUtils() {
    }

    /** The one character of text; fails when text has not exactly one. */
    public static char single(String text) {
        return kotlin.text.StringsKt.single(text);
    }

    /** Whether ch is a digit. */
    public static boolean isDigit(char ch) {
        return Character.isDigit(ch);
    }
}
