package app.core;

/** Receives the taps on a theme card of the themes list. */
public interface PreviewListener {
}
