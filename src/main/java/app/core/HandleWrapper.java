package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * A {@link Handle} that forwards to another one (the graph's scope handle).
 */
public final class HandleWrapper implements Handle {
    public final Handle handle;

    public HandleWrapper(Handle handle) {
        this.handle = handle;
    }

    @Override
    public CoroutineScope getScope() {
        return handle.getScope();
    }
}
