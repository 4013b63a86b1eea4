package app.core;

/**
 * Hears what is selected ({@link #onItemSelected}: the selection and whether it hit an item) and
 * when the owner it listens on is cleared.
 */
public interface SelectionListener {
    void onCleared(ListenerOwner owner);

    void onItemSelected(Selection selection, boolean hit);
}
