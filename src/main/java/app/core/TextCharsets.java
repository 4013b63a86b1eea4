package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets the launcher reads and writes text with (Kotlin's Charsets). */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    /** The default for text files: UTF-8. */
    public static final Charset DEFAULT = UTF_8;

    private TextCharsets() {
    }
}
