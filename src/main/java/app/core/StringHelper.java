package app.core;

/**
 * Joins strings through a StringBuilder.
 */
public abstract class StringHelper {
    /** Appends first and then second to builder and returns the text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
