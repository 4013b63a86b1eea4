package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/** Walks the weak references to the live activities (see {@link ActivityIterator}). */
public interface ReferenceIterator extends Iterator<WeakReference<Activity>> {
}
