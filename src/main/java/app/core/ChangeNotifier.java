package app.core;

/**
 * Tells listeners which objects changed (TaskDispatcher 28 drains it): each listener has its
 * pending set of changed objects; a drain tells each listener its objects and clears the set.
 * {@link #lock} guards the sets; {@link #dispatching} keeps a nested drain on the same thread out.
 */
public final class ChangeNotifier {
    public final Object lock = new Object();
    public boolean dispatching;
    public final PendingBuffer pending = new PendingBuffer();

    /** Adds a listener; returns its pending change, to which changed objects are added. */
    public PendingChange register(ChangeListener listener) {
        synchronized (lock) {
            PendingChange change = new PendingChange(listener);
            pending.add(change);
            return change;
        }
    }

    /** Whether some listener has changed objects it was not told about yet. */
    public boolean hasPending() {
        synchronized (lock) {
            for (int i = 0; i < pending.size; i++) {
                if (!((PendingChange) pending.items[i]).changedSet.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }
}
