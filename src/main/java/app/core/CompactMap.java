package app.core;

/**
 * A map kept in parallel arrays in insertion order (Kotlin's internal MapBuilder), with only the
 * members its values view ({@link MapView}) reads. Entry i is {@link #keys}[i] to
 * {@link #values}[i]; {@link #hashes}[i] is negative once the entry is removed.
 */
public final class CompactMap {
    public Object[] keys;
    public Object[] values;
    public int[] hashes;
    /** Slots used, removed entries included. */
    public int entryCount;
    /** Entries present. */
    public int size;
    /** A map built read-only refuses changes. */
    public boolean readOnly;

    public CompactMap(Object[] keys, Object[] values, int[] hashes, int entryCount, int size) {
        this.keys = keys;
        this.values = values;
        this.hashes = hashes;
        this.entryCount = entryCount;
        this.size = size;
    }

    /** Throws when the map may not change. */
    public void prepareForChange() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Removes entry index. */
    public void removeEntry(int index) {
        keys[index] = null;
        values[index] = null;
        hashes[index] = -1;
        size--;
    }

    public void clear() {
        prepareForChange();
        for (int i = 0; i < entryCount; i++) {
            keys[i] = null;
            values[i] = null;
            hashes[i] = -1;
        }
        entryCount = 0;
        size = 0;
    }

    public boolean containsValue(Object value) {
        for (int i = entryCount - 1; i >= 0; i--) {
            if (hashes[i] >= 0 && ObjectsUtil.areEqual(values[i], value)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
