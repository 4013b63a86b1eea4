package app.core;

/**
 * Holds a registry; TaskDispatcher 1 gives its entry.
 */
public final class EntryHolder {
    public final RegistryHolder registry;

    public EntryHolder(RegistryHolder registry) {
        this.registry = registry;
    }
}
