package app.core;

/** Makes the scopes list rows load in. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    /** A new main-thread scope (kotlinx.coroutines' MainScope). */
    public static LoadContext create() {
        return new LoadContext();
    }
}
