package app.core;

/**
 * Told a position, when a delayed position update runs.
 */
public interface PositionListener {
    void apply(int position);
}
