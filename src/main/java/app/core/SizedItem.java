package app.core;

/**
 * An item ordered by its size.
 */
public class SizedItem {
    public final int size;

    public SizedItem(int size) {
        this.size = size;
    }
}
