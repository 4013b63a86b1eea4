/*
 * Keeps one process-wide list of weak references to launcher activities and runs bulk operations
 * over it: visiting live ones, pruning, recreating, and picking the foreground one. Each operation
 * walks the list with an ActivityIterator, dereferences each entry, and skips entries that were
 * cleared or whose activity is finishing. The operations are synchronized on the single tracker
 * object, so they exclude one another, while iterators from references or newIterator take no lock
 * of their own.
 */
package app.core;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    public static final ActivityList activities;
    public static final ActivityTracker instance;

    static {
        // The instance is built before the list, and this block sits above the INSTANCE field, so
        // static initialisation order gives INSTANCE a non-null value.
        ActivityTracker activityTracker = new ActivityTracker();
        instance = activityTracker;
        activities = new ActivityList(0);
    }

    /** The singleton, as Kotlin callers of the object read it ({@link #instance}). */
    public static final ActivityTracker INSTANCE = instance;

    /** The tracked references, in creation order; callers hold the tracker's lock while walking them. */
    public static ReferenceIterator references() {
        return newIterator();
    }

    public static ActivityIterator newIterator() {
        ActivityList list = activities;
        return new ActivityIterator(list);
    }

    public final synchronized void forEachActivity(Action block) {
        ActivityIterator it = new ActivityIterator(activities);
        while (it.hasNext()) {
            WeakReference ref = (WeakReference) it.next();
            Activity activity = (BaseLauncherActivity) ref.get();
            if (activity != null && !activity.isFinishing()) {
                block.invoke(activity);
            }
        }
    }

    public final synchronized void removeActivity(BaseLauncherActivity activity) {
        ActivityIterator it = new ActivityIterator(activities);
        while (it.hasNext()) {
            BaseLauncherActivity item = (BaseLauncherActivity) ((WeakReference) it.next()).get();
            // A cleared reference also matches, so each call prunes dead entries as well as
            // removing the given activity.
            if (item == activity || item == null) {
                it.remove();
            }
        }
    }

    public final synchronized void recreateHomeActivity() {
        ActivityIterator it = new ActivityIterator(activities);
        while (it.hasNext()) {
            BaseLauncherActivity item = (BaseLauncherActivity) ((WeakReference) it.next()).get();
            // Only the first live HomeActivity in list order is handled, because the return below
            // ends the walk after it.
            if (item != null && !item.isFinishing() && (item instanceof HomeActivity)) {
                // A resumed activity is recreated at once; otherwise only its recreatePending flag
                // is set.
                if (item.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    ((HomeActivity) item).recreate();
                } else {
                    ((HomeActivity) item).recreatePending = true;
                }
                return;
            }
        }
    }

    public final synchronized void recreateAll() {
        ActivityIterator it = new ActivityIterator(activities);
        while (it.hasNext()) {
            BaseLauncherActivity item = (BaseLauncherActivity) ((WeakReference) it.next()).get();
            if (item != null && !item.isFinishing()) {
                // Activities that are not resumed are recreated straight away too, except a
                // HomeActivity, which is only flagged as pending.
                if (item.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    item.recreate();
                } else if (item instanceof HomeActivity) {
                    ((HomeActivity) item).recreatePending = true;
                } else {
                    item.recreate();
                }
            }
        }
    }

    /**
     * Returns the first resumed activity in list order, failing that the earliest started one, and
     * null when none qualifies. Example: entries [started A, resumed B] give B, while [started A,
     * started C] give A.
     */
    public final synchronized BaseLauncherActivity findActiveActivity() {
        ActivityIterator it;
        it = new ActivityIterator(activities);
        BaseLauncherActivity startedActivity = null;
        while (it.hasNext()) {
            BaseLauncherActivity item = (BaseLauncherActivity) ((WeakReference) it.next()).get();
            if (item != null && !item.isFinishing()) {
                if (item.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (item.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        return item;
                    }
                    if (startedActivity == null) {
                        startedActivity = item;
                    }
                }
            }
        }
        return startedActivity;
    }
}
