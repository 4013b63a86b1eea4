package app.core;

/** A dialog message and whether it holds links that can be tapped. */
public final class FormattedMessage {
    public final CharSequence message;
    public final boolean linked;

    public FormattedMessage(CharSequence message, boolean linked) {
        this.message = message;
        this.linked = linked;
    }
}
