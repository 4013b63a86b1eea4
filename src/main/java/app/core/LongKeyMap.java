package app.core;

import java.util.HashMap;

/** Values by long key (pointer ids). */
public final class LongKeyMap {
    private final HashMap<Long, Object> values;

    public LongKeyMap(int capacity) {
        values = new HashMap<>(Math.max(capacity, 0));
    }

    /** An empty map of the default capacity; the argument is not used. */
    public LongKeyMap(Object unused) {
        values = new HashMap<>();
    }

    public Object get(long key) {
        return values.get(key);
    }

    public void put(long key, Object value) {
        values.put(key, value);
    }

    public void remove(long key) {
        values.remove(key);
    }

    public int size() {
        return values.size();
    }
}
