/*
 * combine derives a long key from three cache keys with computeKey, then passes that key and the
 * same three keys to transformValue and returns its result; onReset does nothing by default.
 */
package app.core;

public interface ValueCombiner {

    public abstract long computeKey(CacheKey first, CacheKey second, CacheKey third);

    public abstract CacheKey createValue(long key, CacheKey first, CacheKey second, CacheKey third);

    public abstract CacheKey transformValue(long key, CacheKey first, CacheKey second, CacheKey third);

    public default CacheKey combine(CacheKey first, CacheKey second, CacheKey third) {
        return this.transformValue(this.computeKey(first, second, third), first, second, third);
    }

    public default void onReset() {
    }
}
