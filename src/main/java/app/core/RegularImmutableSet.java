package app.core;

import java.util.Arrays;
import java.util.Iterator;

/** An {@link ImmutableSet} over an array of distinct elements, in their order. */
public final class RegularImmutableSet extends ImmutableSet {
    /** The set with no elements, shared by all empty sets. */
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(new Object[0]);

    public final Object[] elements;

    public RegularImmutableSet(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(this.elements).iterator();
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
