package app.core;

/**
 * An item the user can select in a multi-selection.
 */
public interface SelectableItem {
}
