package app.core;

/**
 * Finishing touches for string builders.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends text and then suffix, and returns the whole built string. */
    public static String appendWithSuffix(StringBuilder builder, String text, char suffix) {
        return builder.append(text).append(suffix).toString();
    }

    /** Appends value and then suffix, and returns the whole built string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A new builder starting with text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    /** A new builder holding the parts in order. */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the parts to builder in order. */
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
