package app.core;

/**
 * The heading of an alphabet section (a letter, a digit sign, ...). Two headers with the same
 * text are the same section.
 */
public final class SectionHeader {
    public final String text;

    public SectionHeader(String text) {
        this.text = text;
    }

    public String label() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SectionHeader && ((SectionHeader) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
