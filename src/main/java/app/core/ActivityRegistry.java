package app.core;

/**
 * The live activities as start-up tasks look for one (e.g. a started HomeActivity to show a
 * screen over): {@link #references()} walks a copy of {@link ActivityTracker}'s list taken under
 * the tracker's lock, so callers holding {@link #INSTANCE} never race the tracker's own changes.
 */
public final class ActivityRegistry {
    public static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private ActivityRegistry() {
    }

    /** The tracked activities' weak references, oldest first; cleared ones are included. */
    public static ReferenceIterator references() {
        ActivityList copy = new ActivityList(0);
        synchronized (ActivityTracker.instance) {
            copy.addAll(ActivityTracker.activities);
        }
        return new ActivityIterator(copy);
    }
}
