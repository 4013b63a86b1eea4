/*
 * Turns an iterator over map entries into one that yields each entry's value, through the
 * transform hook it inherits from TransformingIterator.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapValuesIterator extends TransformingIterator {
    @Override
    public final Object transform(final Object entry) {
        // Every element must be a Map.Entry, or the cast throws ClassCastException.
        return ((Map.Entry) entry).getValue();
    }

    public MapValuesIterator(final Iterator iterator) {
        super(iterator);
    }
}
