package app.core;

/** The entry of a popup dialog that other dialogs can ask to close ({@link #closeRequested}). */
public class SubmittingState extends ValueEntry {
    public boolean closeRequested;

    public SubmittingState(ValueFilter filter, ActionFunction content) {
        super(filter, content);
    }
}
