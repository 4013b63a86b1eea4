package app.core;

import java.util.List;

/**
 * The list of item entries a feature graph is built around; the preference list, preference set
 * and combined views of the graph are derived from it.
 */
public final class ItemsHolder {
    public final List<ItemEntry> items;

    public ItemsHolder(List<ItemEntry> items) {
        this.items = items;
    }
}
