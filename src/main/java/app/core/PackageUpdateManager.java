package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives package change events (ContinuationTask 17) and hands them to its listeners with the
 * time they happened.
 */
public final class PackageUpdateManager {
    /** A listener of package events. */
    public interface EventListener {
        void onEvent(Events event, long timeMillis);
    }

    public final List<EventListener> listeners = new ArrayList<>();
    public long lastEventMillis;

    public synchronized void onEvent(Events event, Long timeMillis) {
        lastEventMillis = timeMillis;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event, timeMillis);
        }
    }
}
