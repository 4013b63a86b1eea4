package app.core;

/**
 * Ends a string that a StringBuilder is putting together (the toString of value classes).
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends value and then tail, and returns the whole text: "...foregroundColor=" 5 ")". */
    public static String appendTail(int value, String tail, StringBuilder builder) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
