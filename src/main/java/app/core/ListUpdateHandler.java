package app.core;

import java.util.List;

/**
 * Told the new items of a list, by the list's key.
 */
public interface ListUpdateHandler {
    void onListUpdated(String key, List items);
}
