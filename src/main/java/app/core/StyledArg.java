package app.core;

/**
 * A format argument shown in a text style ({@link FormatArg}): {@code style} is a Typeface style
 * (1 bold, 2 italic, 3 bold italic).
 */
public final class StyledArg extends FormatArg {

    public StyledArg(int style, CharSequence text) {
        super(style, text);
    }
}
