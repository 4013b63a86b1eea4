package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Walks an ActivityList; {@link #remove()} drops the reference just returned. Callers hold the
 * ActivityTracker lock while iterating.
 */
public final class ActivityIterator implements ReferenceIterator {
    private final Iterator<WeakReference<Activity>> iterator;

    public ActivityIterator(ActivityList list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public WeakReference<Activity> next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
