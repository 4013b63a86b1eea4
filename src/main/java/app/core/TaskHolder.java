package app.core;

import java.util.concurrent.Callable;

/**
 * Holds one task (a Callable), fixed at construction.
 */
public final class TaskHolder {
    public final Callable future;

    public TaskHolder(Callable asyncWork) {
        this.future = asyncWork;
    }
}
