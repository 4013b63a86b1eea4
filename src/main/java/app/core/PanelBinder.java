package app.core;

/**
 * Binds an item to a panel's views; null unbinds it.
 */
public interface PanelBinder {
    void bind(Object item);
}
