package app.core;

/**
 * Holds one AsyncWork, fixed at construction.
 */
public final class TaskHolder {
    public final AsyncWork future;

    public TaskHolder(AsyncWork asyncWork) {
        this.future = asyncWork;
    }
}
