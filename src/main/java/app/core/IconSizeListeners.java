package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks run when something changes (RemoteConfigReader.cache: a new remote config is active;
 * SyncSettings.clock: the clock ticked). Safe to register and run from any thread.
 */
public final class IconSizeListeners {
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void registerCallback(Runnable callback) {
        listeners.addIfAbsent(callback);
    }

    public void unregisterCallback(Runnable callback) {
        listeners.remove(callback);
    }

    /** Runs every registered callback, in registration order. */
    public void notifyCallbacks() {
        for (Runnable callback : listeners) {
            callback.run();
        }
    }
}
