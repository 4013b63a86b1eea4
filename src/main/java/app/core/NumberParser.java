package app.core;

/** Number parsing as Kotlin's toIntOrNull does it. */
public final class NumberParser {
    private NumberParser() {
    }

    /** text as a decimal int; null when it is not one (or overflows). */
    public static Integer intOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
