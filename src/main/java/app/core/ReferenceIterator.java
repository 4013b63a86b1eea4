package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/** Walks a list of weak activity references (see {@link ActivityRegistry#references()}). */
public final class ReferenceIterator implements Iterator<WeakReference<Activity>> {
    private final Iterator<WeakReference<Activity>> iterator;

    public ReferenceIterator(List<WeakReference<Activity>> references) {
        this.iterator = references.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public WeakReference<Activity> next() {
        return iterator.next();
    }
}
