package app.core;

import java.util.ArrayList;

/**
 * Listeners of changes ({@link RegistryListener}s), added and told under {@link #lock}.
 */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
}
