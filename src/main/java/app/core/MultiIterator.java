package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the values of a {@link MultiStore} (kotlinx.collections.immutable's builder values
 * iterator) through its bucket lists, one per level; a store kept in one flat map needs only the
 * first. remove() takes out the entry last given.
 */
public final class MultiIterator implements Iterator<Object> {
    public final MultiStore store;
    public final BucketList[] buckets;
    private Map.Entry<?, ?> last;

    public MultiIterator(MultiStore store, BucketList[] buckets) {
        this.store = store;
        this.buckets = buckets;
        buckets[0].fill(store.entries.entrySet());
    }

    @Override
    public boolean hasNext() {
        return buckets[0].hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = (Map.Entry<?, ?>) buckets[0].next();
        return last.getValue();
    }

    @Override
    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        store.entries.remove(last.getKey());
        store.count = store.entries.size();
        last = null;
    }
}
