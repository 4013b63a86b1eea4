package app.core;

/**
 * Checks the text typed into an input dialog: {@code invoke(text)} returns the error to show under
 * the field, or null when the text is acceptable. Built as {@code new InputValidator(kind, capture)}
 * for the checks below, or extended by a check of its own. Kind 5: a new name of an item is refused
 * when it is only spaces.
 */
public class InputValidator implements ActionFunction {
    public final int kind;
    /** What the check was made with (kind 5: the item's current name). */
    public final Object capture;

    public InputValidator(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public Object invoke(Object text) {
        if (kind != 5) {
            throw new IllegalStateException("No input validator " + kind);
        }
        return TextUtils2.isBlank((CharSequence) text) ? "The name can't be only spaces" : null;
    }
}
