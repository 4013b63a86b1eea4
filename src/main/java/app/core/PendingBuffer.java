package app.core;

/**
 * The {@link PendingChange}s of a notifier: the first {@link #size} of {@link #items}.
 */
public final class PendingBuffer {
    public Object[] items = new Object[4];
    public int size;

    public void add(PendingChange change) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = change;
    }
}
