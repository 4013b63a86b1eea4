package app.core;

/** Puts a dialog back to its first page (e.g. after an item was added to the favourites). */
public interface ResetAction {
    void reset();
}
