package app.core;

/**
 * Ends a string that a StringBuilder is putting together.
 */
public abstract class StringBuilderUtil {
    /** Appends value and then closing, and returns the whole text. */
    public static String finish(StringBuilder builder, String value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
