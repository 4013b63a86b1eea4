package app.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Weakly held cache entries: images evicted from the strong memory cache stay reachable here
 * while something else still holds them. The kind is the default-argument mask of the call.
 */
public final class EntryCache {
    public final int kind;
    private final Map<Object, WeakReference<Object>> entries = new HashMap<>();

    public EntryCache(int kind) {
        this.kind = kind;
    }

    public synchronized Object get(Object key) {
        WeakReference<Object> ref = entries.get(key);
        Object value = ref == null ? null : ref.get();
        if (ref != null && value == null) {
            entries.remove(key);
        }
        return value;
    }

    public synchronized void put(Object key, Object value) {
        entries.put(key, new WeakReference<>(value));
    }

    public synchronized void remove(Object key) {
        entries.remove(key);
    }
}
