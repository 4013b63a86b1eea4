package app.core;

/**
 * Told about each object that changed.
 */
public interface ChangeListener {
    void onChanged(Object changed);
}
