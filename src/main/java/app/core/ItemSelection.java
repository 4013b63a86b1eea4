package app.core;

/**
 * A pick in a list: the item and the choice made for it (e.g. which of an app's entries to open).
 */
public final class ItemSelection {
    public final Object item;
    public final Object choice;

    public ItemSelection(Object item, Object choice) {
        this.item = item;
        this.choice = choice;
    }
}
