package app.core;

/**
 * A value kept for a screen, with the dialog host ({@link #target}) its dialogs are shown on.
 */
public class ValueRef extends RefSource {
    public Object value;
    public final ValueSource target;

    public ValueRef(ValueSource target) {
        this.target = target;
    }
}
