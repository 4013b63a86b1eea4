package app.core;

/** A text given to a {@link LabelFactory}. */
public final class StringSource {
    public final String text;

    public StringSource(String text) {
        this.text = text;
    }
}
