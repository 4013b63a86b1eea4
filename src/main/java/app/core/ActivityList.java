package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The weak references to live activities that ActivityTracker keeps, in creation order.
 */
public final class ActivityList extends ArrayList<WeakReference<Activity>> {
    public ActivityList(int initialCapacity) {
        super(initialCapacity);
    }
}
