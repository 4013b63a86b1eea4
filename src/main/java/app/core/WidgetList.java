package app.core;

import java.util.ArrayList;

/**
 * The keys a {@link WidgetFilter} kept, in order.
 */
public final class WidgetList extends ArrayList<Integer> {
    public WidgetList(int capacity) {
        super(capacity);
    }
}
