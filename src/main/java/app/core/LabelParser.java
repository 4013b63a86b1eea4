package app.core;

/**
 * Reads a stored normalized_label column back into a {@link LabelType}.
 */
public final class LabelParser {
    private LabelParser() {
    }

    public static LabelType parse(String text) {
        return new LabelType(text);
    }
}
