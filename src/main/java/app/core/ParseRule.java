package app.core;

/**
 * One step of a parse: reads input from position on into state and gives the position after what
 * it read (an Integer), or a {@link ParseError} when the input does not fit.
 */
public interface ParseRule {
    Object apply(ParseState state, CharSequence input, int position);
}
