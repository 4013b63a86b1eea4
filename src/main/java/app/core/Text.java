package app.core;

/** A text to measure and draw. */
public final class Text {
    public final String text;

    public Text(String text) {
        this.text = text;
    }
}
