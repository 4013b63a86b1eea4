package app.core;

/** A branch of a parse still to try: its state, the production to run and where to start. */
public final class ParseFrame {
    public final ParseState state;
    public final ParseContext production;
    public final int position;

    public ParseFrame(ParseState state, ParseContext production, int position) {
        this.state = state;
        this.production = production;
        this.position = position;
    }
}
