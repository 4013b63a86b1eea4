package app.core;

/**
 * An item of an animated list (an icon of a picker), known by its key.
 */
public class Item {
    public final int key;

    public Item(int key) {
        this.key = key;
    }
}
