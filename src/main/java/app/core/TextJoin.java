package app.core;

/** Builds a string from parts in an already sized builder. */
public final class TextJoin {
    private TextJoin() {
    }

    /** Appends first, separator and second to builder and returns the whole string. */
    public static String build(StringBuilder builder, String first, String separator, String second) {
        return builder.append(first).append(separator).append(second).toString();
    }
}
