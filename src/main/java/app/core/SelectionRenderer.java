package app.core;

/**
 * Draws an item of a multi-selection in its selected or unselected look.
 */
public interface SelectionRenderer {
    void render(SelectableItem item, boolean selected);
}
