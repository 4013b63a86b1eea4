package app.core;

import java.util.Collection;
import java.util.Iterator;

/**
 * A collection seen as a lazy sequence of its elements (Kotlin's asSequence), by {@link #kind}:
 * 1 goes over the elements in their order.
 */
public final class CollectionTransform implements Iterable<Object> {
    public final int kind;
    public final Collection source;

    public CollectionTransform(int kind, Collection source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        if (kind != 1) {
            throw new IllegalStateException("No sequence of kind " + kind);
        }
        return source.iterator();
    }
}
