package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the entries of a {@link CompactMap} in order, skipping removed ones (Kotlin's internal
 * MapBuilder iterators); kind says what it gives: 0 keys, 1 entries (key, value pairs), 2 values.
 * remove() takes out the entry last given.
 */
public final class CompactMapIterator implements Iterator<Object> {
    public final CompactMap map;
    public final int kind;
    private int index;
    private int last = -1;

    public CompactMapIterator(CompactMap map, int kind) {
        this.map = map;
        this.kind = kind;
        skipRemoved();
    }

    private void skipRemoved() {
        while (index < map.entryCount && map.hashes[index] < 0) {
            index++;
        }
    }

    @Override
    public boolean hasNext() {
        return index < map.entryCount;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index++;
        skipRemoved();
        switch (kind) {
            case 0:
                return map.keys[last];
            case 1:
                return new kotlin.Pair<>(map.keys[last], map.values[last]);
            default:
                return map.values[last];
        }
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.prepareForChange();
        map.removeEntry(last);
        last = -1;
    }
}
