package app.core;

/**
 * A piece of laid-out text as a shape is cut from it (SwitchLambda 22): the input it is laid out
 * for ({@link #listener}) and the cell holding its current layout ({@link #state}, a
 * {@link PathHolder}).
 */
public final class TextNode {
    public ChangeListener listener;
    public final StateCell state = new StateCell();

    /** item (a character range, x to y) when it lies in layout's text; else null. */
    public static SizedItem find(SizedItem item, PathHolder layout) {
        int length = layout.layout.getText().length();
        return item.x >= 0 && item.x <= item.y && item.y <= length ? item : null;
    }
}
