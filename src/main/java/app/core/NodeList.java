package app.core;

import java.util.Arrays;

/**
 * A growable array of nodes (Compose's MutableVector): {@link #items} holds them in positions 0 to
 * size - 1.
 */
public final class NodeList {
    public Object[] items;
    public int size;

    public NodeList(Object[] items) {
        this.items = items;
    }

    public boolean add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(size * 2, 16));
        }
        items[size++] = item;
        return true;
    }

    /** Removes the item at index, moving later items down one, and returns it. */
    public Object removeAt(int index) {
        Object removed = items[index];
        int last = size - 1;
        if (index != last) {
            System.arraycopy(items, index + 1, items, index, last - index);
        }
        size = last;
        items[last] = null;
        return removed;
    }
}
