package app.core;

/** Where an item sits in a list of count items (index 0 is the first). */
public final class ListItemPosition {
    public final int index;
    public final int count;

    public ListItemPosition(int index, int count) {
        this.index = index;
        this.count = count;
    }
}
