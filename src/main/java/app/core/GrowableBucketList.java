/*
 * Iterates once over a copy of a collection: fill copies the items into the list and sets the
 * cursor back to the start, and hasNext and next walk the list from there.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.NoSuchElementException;

/**
 * A {@link BucketList} in a list that grows as needed, from the initial capacity given.
 */
public final class GrowableBucketList extends BucketList {
    private final ArrayList<Object> items;
    private int index;

    public GrowableBucketList(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }

    @Override
    public void fill(Collection<?> items) {
        // Clearing first drops the items of an earlier fill; filling 3 items after 5 leaves
        // exactly 3.
        this.items.clear();
        this.items.addAll(items);
        index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < items.size();
    }

    @Override
    public Object next() {
        // Past the end, next throws rather than reading outside the list.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items.get(index++);
    }
}
