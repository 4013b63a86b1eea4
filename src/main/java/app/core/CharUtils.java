package app.core;

/** Characters of strings (Kotlin's CharSequence.single). */
public final class CharUtils {
    private CharUtils() {
    }

    /** The one character of text; fails when text has not exactly one. */
    public static char single(String text) {
        return kotlin.text.StringsKt.single(text);
    }
}
