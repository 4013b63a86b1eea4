package app.core;

/** The font chooser's row that adds a font file. */
public final class ButtonType {
    public static final ButtonType INSTANCE = new ButtonType();
    /** The row that adds an entry (a font file). */
    public static final ButtonType ADD = INSTANCE;

    private ButtonType() {
    }
}
