package app.core;

import android.util.LruCache;

/** A cache that keeps the most recently used entries, up to a number of them. */
public final class LruStore {
    private final LruCache<Object, Object> cache;

    public LruStore(int maxSize) {
        this.cache = new LruCache<>(maxSize);
    }

    public Object get(Object key) {
        return cache.get(key);
    }

    public Object put(Object key, Object value) {
        return cache.put(key, value);
    }
}
