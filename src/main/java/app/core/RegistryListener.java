package app.core;

/**
 * Hears of the changes of a registry it is registered with: each change event, and whether it
 * is the state replayed on registering.
 */
public interface RegistryListener {
    void onChanged(Object event, boolean initial);
}
