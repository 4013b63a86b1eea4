/*
 * Runnable that applies one of three ReleaseManager operations to a single key, chosen by
 * taskIndex, so one class can be scheduled to release, notify about or forget a key.
 */
package app.core;

public final class ReleaseTask implements Runnable {
    public final int taskIndex;
    public final ReleaseManager manager;
    public final ReleaseKey key;

    public ReleaseTask(ReleaseManager releaseManager, ReleaseKey releaseKey, int taskIndex) {
        this.taskIndex = taskIndex;
        this.manager = releaseManager;
        this.key = releaseKey;
    }

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0:
                manager.release(key);
                break;
            case 1:
                // Combines only while the key is still pending; if a removal task ran first,
                // nothing reaches the listener.
                if (manager.pending.contains(key)) {
                    HashCombiner.combine(key.id, key.data.value, manager.listener);
                }
                break;
            // Any index other than 0 or 1, for example 2 or -1, drops the key from both pending
            // and tracked.
            default:
                manager.pending.remove(key);
                manager.tracked.remove(key);
                break;
        }
    }
}
