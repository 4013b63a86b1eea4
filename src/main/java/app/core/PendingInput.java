package app.core;

/**
 * The input of a parser and how far it got.
 */
public final class PendingInput {
    public final String text;
    public int position;

    public PendingInput(String text, int position) {
        this.text = text;
        this.position = position;
    }

    /** The part of the input not parsed yet. */
    public String remainingText() {
        return text.substring(Math.min(position, text.length()));
    }
}
