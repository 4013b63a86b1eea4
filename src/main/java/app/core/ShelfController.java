package app.core;

/**
 * The home screen's shelf (the carousel of pages the activity base sets up): SwitchTask asks it to
 * reload its content from scratch or to refresh what it shows.
 */
public interface ShelfController {
    /** Redraws the current content. */
    void refresh();

    /** Loads the content again, then shows it. */
    void reload();
}
