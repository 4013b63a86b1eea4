package app.core;

import java.util.Collection;

/**
 * One level of a {@link MultiIterator}'s walk: the items it still has to give at that level.
 */
public abstract class BucketList {
    /** Starts the level over with items. */
    public abstract void fill(Collection<?> items);

    public abstract boolean hasNext();

    public abstract Object next();
}
