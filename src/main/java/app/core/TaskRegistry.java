package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The tasks an owner has running, so they can be found and cancelled with it. A task leaves the
 * registry when it finishes.
 */
public final class TaskRegistry {
    public final Set<Object> tasks = new LinkedHashSet<>();

    public synchronized void remove(Object task) {
        tasks.remove(task);
    }
}
