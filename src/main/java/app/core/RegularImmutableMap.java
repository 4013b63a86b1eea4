/*
 * Builds an immutable map from an array of entries, checking every key and value for null and
 * rejecting repeated keys while it fills a HashMap index and a list of values in entry order.
 * Lookups go through the index, while size, key set and values follow the array order.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The {@link ImmutableMap} implementation: entries in the order given, looked up through a hash
 * index. Keys must be distinct and keys and values non-null.
 */
public final class RegularImmutableMap extends ImmutableMap {
    public final Map.Entry[] entries;
    /** The values, in entry order. */
    public final Collection values;
    private final HashMap index;

    public RegularImmutableMap(Map.Entry[] entries) {
        this.entries = entries;
        // The capacity is twice the entry count, so the index rarely has to grow; for 3 entries it
        // asks for 6 buckets.
        this.index = new HashMap(entries.length * 2);
        Object[] valueArray = new Object[entries.length];
        for (int i = 0; i < entries.length; i++) {
            Map.Entry entry = entries[i];
            Object key = java.util.Objects.requireNonNull(entry.getKey(), "null key");
            Object value = java.util.Objects.requireNonNull(entry.getValue(), "null value for key " + key);
            // Values are never null here, so a non-null return means the key was already put; for
            // keys a, b, a this throws at i = 2.
            if (this.index.put(key, value) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
            valueArray[i] = value;
        }
        // The values are fixed once, at construction, and shared by every values() call.
        this.values = Collections.unmodifiableList(Arrays.asList(valueArray));
    }

    @Override
    public Object get(Object key) {
        return key == null ? null : this.index.get(key);
    }

    @Override
    public int size() {
        return this.entries.length;
    }

    @Override
    public Set keySet() {
        // The key set is built again on each call, as a new set in entry order.
        Object[] keys = new Object[this.entries.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = this.entries[i].getKey();
        }
        return new RegularImmutableSet(keys);
    }

    @Override
    public Collection values() {
        return this.values;
    }
}
