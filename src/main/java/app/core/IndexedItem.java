package app.core;

/**
 * An item ordered by its index.
 */
public class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
