package app.core;

import java.util.ArrayList;

/** The listeners registered for a registry's changes, in the order they were added. */
public final class CallbackRegistry {
    public final Object lock = new Object();
    public final ArrayList<RegistryListener> listeners = new ArrayList<>();

    public void add(RegistryListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}
