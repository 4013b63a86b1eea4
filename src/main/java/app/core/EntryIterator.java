/*
 * Wraps another list iterator and forwards every move and index query to it. It refuses remove,
 * set and add, so a list walked through it keeps its entries as they are.
 */
package app.core;

import java.util.ListIterator;

/** Walks a fixed list of entries ({@link EntryList}), such as the web search engines; the list can't be changed through it. */
public final class EntryIterator implements ListIterator {
    private final ListIterator iterator;

    /**
     * Package-private: EntryList builds it over the iterator of its Arrays.asList view of a cloned
     * array.
     */
    EntryIterator(ListIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Entries can't be removed");
    }

    /**
     * Needed even though Arrays.asList lists are fixed-size. Their iterators still allow set,
     * which would write into the backing array.
     */
    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException("Entries can't be replaced");
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException("Entries can't be added");
    }
}
