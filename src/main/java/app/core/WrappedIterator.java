package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks a {@link WrappedListMap}'s entries, each as its key with the key's wrapped values;
 * remove() drops the key and all its values.
 */
public final class WrappedIterator implements Iterator {
    public final WrappedListMap map;
    public final Iterator entries;
    public Collection current;

    public WrappedIterator(WrappedListMap map) {
        this.map = map;
        this.entries = map.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        current = (Collection) entry.getValue();
        return map.wrapEntry(entry);
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        entries.remove();
        map.owner.totalSize -= current.size();
        current.clear();
        current = null;
    }
}
