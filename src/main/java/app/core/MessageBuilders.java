package app.core;

/**
 * Starts error messages that a value and more text are added to.
 */
public final class MessageBuilders {
    private MessageBuilders() {
    }

    /** A builder holding prefix, value and suffix. */
    public static StringBuilder startMessage(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
