package app.core;

/** Told when a state changes (an ad load finished: its result event). */
public interface StateObserver {
    void onStateChanged(Object state);
}
