package app.core;

import kotlin.text.StringsKt;

/** Multi-line text literals as Kotlin writes them: the common indent and blank edge lines removed. */
public final class StringDecoder {
    private StringDecoder() {
    }

    /** Kotlin's trimIndent. */
    public static String decode(String text) {
        return StringsKt.trimIndent(text);
    }
}
