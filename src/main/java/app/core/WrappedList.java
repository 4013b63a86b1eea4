/*
 * Presents one key's values as a List whose changes keep the owner's totalSize equal to the number
 * of stored values. Each size-changing method measures or assumes the change, adjusts totalSize,
 * then calls addToMap when the list goes from empty to non-empty, or removeIfEmpty after a
 * removal.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * The live values of one key when they are a random-access list: {@link WrappedCollection} plus
 * positional access.
 */
public class WrappedList extends WrappedCollection implements List, RandomAccess {
    public WrappedList(WrappedCollectionOwner owner, Object key, List delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }

    List list() {
        return (List) delegate;
    }

    @Override
    public boolean addAll(int index, Collection values) {
        if (values.isEmpty()) {
            return false;
        }
        // totalSize grows by the measured size change, e.g. 2 values plus 3 added gives 5, so
        // totalSize rises by 3.
        int oldSize = size();
        boolean changed = list().addAll(index, values);
        if (changed) {
            owner.totalSize += size() - oldSize;
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public Object get(int index) {
        return list().get(index);
    }

    @Override
    public Object set(int index, Object value) {
        // Replacing a value leaves the count unchanged, so totalSize is not touched.
        return list().set(index, value);
    }

    @Override
    public void add(int index, Object value) {
        boolean wasEmpty = isEmpty();
        list().add(index, value);
        owner.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public Object remove(int index) {
        Object removed = list().remove(index);
        owner.totalSize--;
        removeIfEmpty();
        return removed;
    }

    @Override
    public int indexOf(Object value) {
        return list().indexOf(value);
    }

    @Override
    public int lastIndexOf(Object value) {
        return list().lastIndexOf(value);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    /** Read-only walk over the values; changes go through the list's own methods. */
    @Override
    public ListIterator listIterator(int index) {
        // The unmodifiable view makes the iterator's add, set and remove throw, so they cannot
        // bypass totalSize.
        return java.util.Collections.unmodifiableList(list()).listIterator(index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Nested sublists all keep the outermost list as their ancestor.
        return new WrappedList(owner, key, list().subList(fromIndex, toIndex), ancestor == null ? this : ancestor);
    }
}
