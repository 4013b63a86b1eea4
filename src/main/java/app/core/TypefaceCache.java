package app.core;

/**
 * The fonts of font families loaded so far: typefaces in an LRU store ({@link #resultCache}),
 * fonts that could not be loaded in a permanent one ({@link #permanentCache}, so they are not
 * tried again); both read and written under {@link #lock}.
 */
public final class TypefaceCache {
    public final Object lock = new SyncLock();
    public final Object resultCache = new LruStore(16);
    public final Object permanentCache = new SimpleStore();
}
