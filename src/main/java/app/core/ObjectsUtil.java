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

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Intrinsics.compare(first, second);
    }
}
