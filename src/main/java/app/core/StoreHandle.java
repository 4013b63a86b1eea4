package app.core;

/**
 * A handle on a {@link ContextStore}.
 */
public final class StoreHandle {
    public final ContextStore store;

    public StoreHandle(ContextStore store) {
        this.store = store;
    }
}
