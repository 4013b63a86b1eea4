package app.core;

/** Selection modifiers. */
public final class SelectionModifiers {
    private SelectionModifiers() {
    }

    /** Makes key selectable: onClick runs when it is clicked; selected is announced. */
    public static Key selectable(Key key, boolean selected, LabelStyle style, Factory onClick) {
        return key.then("selectable", selected, style, onClick);
    }
}
