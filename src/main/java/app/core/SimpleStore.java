/*
 * An unbounded map from key to value; put returns the value the key held before, or null.
 */
package app.core;

import java.util.HashMap;

/** A cache that keeps every entry. */
public final class SimpleStore {
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }
}
