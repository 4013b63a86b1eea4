package app.core;

/**
 * The owner of {@link LiveWrapper}s: the scope their refreshes run in.
 */
public final class LiveOwner {
    public final TaskScope scope;

    public LiveOwner(TaskScope scope) {
        this.scope = scope;
    }
}
