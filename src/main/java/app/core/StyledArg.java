package app.core;

/**
 * A format argument shown in a text style: {@code style} is a Typeface style (1 bold, 2 italic,
 * 3 bold italic). {@link TextFormatter} puts it in its placeholder with that style.
 */
public final class StyledArg {
    public final int style;
    public final CharSequence text;

    public StyledArg(int style, CharSequence text) {
        this.style = style;
        this.text = text;
    }
}
