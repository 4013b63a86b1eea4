package app.core;

import java.util.List;

/** Told when a {@link ListPublisher} publishes a new list. */
public interface ListObserver {
    void onListChanged(List list);
}
