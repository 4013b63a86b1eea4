package app.core;

/**
 * Small string builders.
 */
public final class StringOutlines {
    private StringOutlines() {
    }

    /** The builder's text followed by the text and the closing character. */
    public static String appendAndBuild(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
