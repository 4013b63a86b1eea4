package app.core;

/**
 * The results registry: requests wait in {@link #pending} until a result with their request code
 * arrives, then they are removed and called.
 */
public final class ResultsRegistryImpl implements ResultsRegistry {
    public final ListenerList<ActivityResultEntry> pending = new ListenerList<>();
}
