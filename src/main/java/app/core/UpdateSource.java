package app.core;

import java.util.List;

/** Takes a new list of items. */
public interface UpdateSource {
    void update(List items);
}
