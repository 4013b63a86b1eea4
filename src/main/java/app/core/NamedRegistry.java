/*
 * Maps names to RegistryEntry values, and implementations must supply only get and put.
 * containsKey is built on get, so a name whose get returns null counts as absent.
 */
package app.core;

import java.util.Set;

public interface NamedRegistry {
    /**
     * Implementations that don't override entries or keys throw UnsupportedOperationException when
     * either is called.
     */
    default Set<RegistryEntry> entries() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    default boolean containsKey(String name) {
        return get(name) != null;
    }

    RegistryEntry get(String name);

    default Set<String> keys() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    void put(String name, RegistryEntry object);
}
