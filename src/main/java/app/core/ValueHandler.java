package app.core;

/** Handles a new value of something observed. */
public interface ValueHandler {
    void handleValue(Object value);
}
