package app.core;

/** Which font synthesis (bold, italic) is allowed, as restored by its saver (case 2). */
public final class OptionsValue {
    public final int value;

    public OptionsValue(int value) {
        this.value = value;
    }
}
