package app.core;

/** A parse failure at a position, with what went wrong there. */
public final class ParseError extends PositionedItem {
    public final ErrorKind message;

    public ParseError(int position, ErrorKind message) {
        super(position, message);
        this.message = message;
    }
}
