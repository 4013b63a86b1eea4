package app.core;

import java.util.ArrayList;
import java.util.List;

/** The items a store holds, in order; readers get copies. */
public final class StoreItems {
    private final ArrayList<Object> items = new ArrayList<>();

    /** A copy of every item, in order. */
    public synchronized List all() {
        return new ArrayList<>(items);
    }

    /** The same as {@link #all}. */
    public synchronized List snapshot() {
        return new ArrayList<>(items);
    }

    public synchronized void add(Object item) {
        items.add(item);
    }

    public synchronized boolean remove(Object item) {
        return items.remove(item);
    }
}
