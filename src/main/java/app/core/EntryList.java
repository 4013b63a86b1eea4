package app.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/** A fixed, read-only list of entries (as an enum's entries are), walked with {@link EntryIterator}s. */
public final class EntryList<E> extends AbstractList<E> {
    private final List<E> entries;

    @SafeVarargs
    public EntryList(E... entries) {
        this.entries = Arrays.asList(entries.clone());
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new EntryIterator(entries.listIterator(index));
    }
}
