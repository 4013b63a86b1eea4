package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entry set of a {@link WrappedListMap}: one entry per key, its value the key's wrapped list.
 */
public final class EntrySetView extends AbstractSet {
    public final WrappedListMap map;

    public EntrySetView(WrappedListMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new WrappedIterator(map);
    }

    @Override
    public int size() {
        return map.backingMap.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        return map.backingMap.entrySet().contains(entry);
    }
}
