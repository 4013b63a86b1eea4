package app.core;

/**
 * The state of the network as constraints see it (WorkManager's NetworkState).
 */
public final class LoadState {
    public final boolean loaded;
    public final boolean ready;
    public final boolean pending;
    public final boolean failed;

    public LoadState(boolean loaded, boolean ready, boolean pending, boolean failed) {
        this.loaded = loaded;
        this.ready = ready;
        this.pending = pending;
        this.failed = failed;
    }
}
