/*
 * Holder with final fields that pairs a weak reference with a map of values and the millisecond
 * timestamp supplied at construction.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
    public final WeakReference reference;
    public final Map values;
    public final long timestampMs;

    public WeakCacheEntry(WeakReference weakReference, Map values, long timestampMs) {
        this.reference = weakReference;
        this.values = values;
        this.timestampMs = timestampMs;
    }

}
