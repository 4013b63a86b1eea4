package app.core;

/**
 * An item of a ranked list: its sort key (a Comparable), its weight and its score.
 */
public class SortableItem {
    public final Object sortKey;
    public final int weight;
    public final float score;

    public SortableItem(Object sortKey, int weight, float score) {
        this.sortKey = sortKey;
        this.weight = weight;
        this.score = score;
    }
}
