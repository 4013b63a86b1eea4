package app.core;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * The values of a {@link WrappedListMap}: each key's wrapped list, in key order; removing one
 * removes its key.
 */
public final class ValuesView extends AbstractCollection {
    public final WrappedListMap map;

    public ValuesView(WrappedListMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        final WrappedIterator entries = new WrappedIterator(map);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
