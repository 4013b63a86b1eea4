package app.core;

import kotlin.Lazy;

/**
 * A registry whose entry is made on first use.
 */
public final class RegistryHolder {
    public final Lazy<RegistryEntry> lazyEntry;

    public RegistryHolder(Lazy<RegistryEntry> lazyEntry) {
        this.lazyEntry = lazyEntry;
    }
}
