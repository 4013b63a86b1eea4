package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items as a screen shows them (e.g. the favourites after a refresh).
 */
public class ListSnapshot {
    public final List<Object> items;

    public ListSnapshot(List<Object> items) {
        this.items = items;
    }

    public ListSnapshot() {
        this(new ArrayList<>());
    }
}
