/*
 * Presents the values of a backing store as a java.util.Collection and picks the store by kind: 0
 * means a CompactMap, any other kind a MultiStore. Reads, clear and size go straight to the store.
 * Removals that need scanning fall back to AbstractCollection, which works through this class's
 * iterator, and for the CompactMap prepareForChange runs first. Adding an element never succeeds.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapView extends AbstractCollection implements Collection, MapViewSource {
    public final int kind;
    public final Object backing;

    public MapView(int kind, Object backing) {
        super();
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection.addAll calls add for each element, so any non-empty
                // collection still ends in UnsupportedOperationException, while an empty one
                // returns false.
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((CompactMap) this.backing).clear();
                return;
            default:
                ((MultiStore) this.backing).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                return ((CompactMap) this.backing).containsValue(o);
            default:
                return ((MultiStore) this.backing).containsValue(o);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((CompactMap) this.backing).isEmpty();
            default:
                // Falls back to size() == 0, which reads the MultiStore count.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object backing = this.backing;
        switch (kind) {
            case 0:
                CompactMap map = (CompactMap) backing;
                return new CompactMapIterator(map, 2);
            default:
                MultiStore store = (MultiStore) backing;
                // Each call builds fresh bucket lists, so separate iterators share no scratch
                // state.
                BucketList[] buckets = new BucketList[8];
                for (int i = 0; i < 8; i++) {
                    buckets[i] = new GrowableBucketList(2);
                }
                return new MultiIterator(store, buckets);
        }
    }

    @Override
    public boolean remove(Object oo) {
        switch (this.kind) {
            case 0:
                CompactMap compactMap = (CompactMap) this.backing;
                // prepareForChange runs before the search, so it is called even when no value
                // matches.
                compactMap.prepareForChange();
                int index = -1;
                // Search from the last entry down; removed slots have a negative hash
                for (int i = compactMap.entryCount - 1; i >= 0; i--) {
                    if (compactMap.hashes[i] >= 0 && ObjectsUtil.areEqual(compactMap.values[i], oo)) {
                        index = i;
                        break;
                    }
                }
                // Only the matching entry with the highest index is removed: with values [a, b, a]
                // and entryCount 3, removing a clears index 2 and leaves index 0.
                if (index < 0) {
                    return false;
                }
                compactMap.removeEntry(index);
                return true;
            default:
                // AbstractCollection.remove finds the value through iterator() and removes it via
                // that iterator.
                return super.remove(oo);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                ((CompactMap) this.backing).prepareForChange();
                // prepareForChange is called once, before AbstractCollection walks the iterator
                // and removes each match.
                return super.removeAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                ((CompactMap) this.backing).prepareForChange();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((CompactMap) this.backing).size;
            default:
                return ((MultiStore) this.backing).count;
        }
    }
}
