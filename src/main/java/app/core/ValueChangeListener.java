package app.core;

/**
 * Told when an animated value changes, so what shows it can redraw.
 */
public interface ValueChangeListener {
    void invalidate();
}
