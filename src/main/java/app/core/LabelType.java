package app.core;

/**
 * An item label in its normalized form, as the normalized_label columns store it and search
 * matches against it.
 */
public final class LabelType {
    public static final Companion Companion = new Companion();

    /** The normalized text. */
    public final String text;

    public LabelType(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LabelType && ((LabelType) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
