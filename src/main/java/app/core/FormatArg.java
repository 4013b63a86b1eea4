package app.core;

/**
 * A format argument shown in a text style: {@code style} is a Typeface style (1 bold, 2 italic,
 * 3 bold italic). {@link TextFormatter} and {@link StringFormatter} put it in its placeholder with
 * that style. A value that is not text is shown as its string form.
 */
public class FormatArg {
    public final int style;
    public final CharSequence text;

    public FormatArg(int style, Object text) {
        this.style = style;
        this.text = text instanceof CharSequence ? (CharSequence) text : String.valueOf(text);
    }
}
