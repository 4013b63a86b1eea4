package app.core;

/**
 * A module that provides one instance to the providers built on it.
 */
public final class DependencyModule {
    public final Object instance;

    public DependencyModule(Object instance) {
        this.instance = instance;
    }

    /** The provided instance; may be null, which the provider rejects. */
    public Object getInstance() {
        return instance;
    }
}
