package app.core;

/**
 * Told of the changes of a {@link ListenerRegistry}; replayed is true for a change that happened
 * before the listener was added.
 */
public interface RegistryListener {
    void onChanged(ChangeEvent event, boolean replayed);
}
