package app.core;

/**
 * An entry ordered by its order number.
 */
public class OrderedEntry {
    public final int order;

    public OrderedEntry(int order) {
        this.order = order;
    }
}
