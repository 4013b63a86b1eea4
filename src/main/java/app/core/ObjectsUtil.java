package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe comparisons as Kotlin's {@code ==} compiles them.
 */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /** True when both are null or {@code first.equals(second)}. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Appends an inline image: a placeholder character that {@code span} draws over, then a
     * no-break space so the text that follows does not touch it.
     */
    public static void appendImageSpan(android.text.SpannableStringBuilder builder, Object span) {
        builder.append("?", span, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append('\u00a0');
    }

    /** Appends an inline icon span (as {@link #appendImageSpan}). */
    public static void appendIcon(android.text.SpannableStringBuilder builder, Object span) {
        appendImageSpan(builder, span);
    }

    /** Appends a paragraph break, so the text that follows starts a new paragraph. */
    public static void appendSeparator(android.text.SpannableStringBuilder builder) {
        builder.append("\n\n");
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * The emoji metadata of a font: the "Emji" entry of the font's OpenType "meta" table, as a
     * read-only slice of the buffer. Throws when the font has none.
     */
    public static java.nio.ByteBuffer readMetadata(java.nio.MappedByteBuffer font) {
        java.nio.ByteBuffer buffer = font.duplicate().order(java.nio.ByteOrder.BIG_ENDIAN);
        int tables = buffer.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + i * 16;
            if (buffer.getInt(record) != 0x6D657461) { // "meta"
                continue;
            }
            int meta = buffer.getInt(record + 8);
            int maps = buffer.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + j * 12;
                if (buffer.getInt(map) == 0x456D6A69) { // "Emji"
                    buffer.position(meta + buffer.getInt(map + 4));
                    buffer.limit(buffer.position() + buffer.getInt(map + 8));
                    return buffer.slice().asReadOnlyBuffer();
                }
            }
        }
        throw new IllegalStateException("Cannot read metadata.");
    }

    /** Ends the text with a line break (Kotlin's appendLine). */
    public static void appendLineBreak(android.text.SpannableStringBuilder builder) {
        builder.append('\n');
    }

    /** {@link #appendImageSpan} as the secret command dialog calls it. */
    public static void attach(android.text.SpannableStringBuilder builder, Object span) {
        appendImageSpan(builder, span);
    }
}
