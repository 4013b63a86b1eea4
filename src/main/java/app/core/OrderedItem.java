package app.core;

/** An item with the rank it is ordered by (higher ranks first). */
public class OrderedItem {
    public final int rank;

    public OrderedItem(int rank) {
        this.rank = rank;
    }
}
