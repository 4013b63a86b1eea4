package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Opens the launcher's screens: {@link #navigate} puts the destination on the back stack and
 * tells the listeners, which show it.
 */
public final class Navigator {
    /** The destinations opened, the current one last. */
    public final ArrayList<Object> backStack = new ArrayList<>();
    /** Called with (destination, source) on each navigation. */
    public final List<Function2> listeners = new ArrayList<>();

    /** The destination shown: the last one opened, or home when none is. */
    public Destination currentDestination() {
        return backStack.isEmpty() ? Destination.HOME : (Destination) backStack.get(backStack.size() - 1);
    }

    /** Opens the destination; source is the screen or tip the navigation comes from. */
    public void navigate(Destination destination, Object source) {
        backStack.add(destination);
        for (Function2 listener : new ArrayList<>(listeners)) {
            listener.invoke(destination, source);
        }
    }

    /** Stops telling listener of navigations. */
    public void remove(Object listener) {
        listeners.remove(listener);
    }
}
