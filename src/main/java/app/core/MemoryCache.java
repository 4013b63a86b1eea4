package app.core;

/** An image memory cache: a size-bounded strong cache backed by a weak one. */
public final class MemoryCache {
    public final LruSizeCache strongCache;
    public final EntryCache weakCache;

    public MemoryCache(LruSizeCache strongCache, EntryCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }

    public Object get(Object key) {
        Object value = strongCache.get(key);
        return value != null ? value : weakCache.get(key);
    }

    public void set(Object key, Object value) {
        weakCache.remove(key);
        strongCache.put(key, value);
    }
}
