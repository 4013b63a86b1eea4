package app.core;

/**
 * Ends a string that a StringBuilder is putting together.
 */
public abstract class StringBuilderHelper {
    /** Appends value and then closing, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, boolean value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
