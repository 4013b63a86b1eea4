package app.core;

import java.util.Set;

/**
 * A multimap that builds its key set view once, on first use, and keeps it in
 * {@link #entrySetCache}.
 */
public abstract class KeySetSource {
    public transient Set entrySetCache;

    public abstract Set createKeySet();
}
