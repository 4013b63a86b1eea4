package app.core;

/**
 * A piece of text found at a position, as error messages list it.
 */
public class PositionedItem {
    public final int position;
    public final TextProvider source;

    public PositionedItem(int position, TextProvider source) {
        this.position = position;
        this.source = source;
    }
}
