package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of all items, by key. Changes go through update, which replaces the stored
 * options of the item's key.
 */
public final class OptionsState {
    public final Store store = new Store();

    public void update(OptionsItem options) {
        store.items.put(options.key, options);
    }

    /** Options stored by item key. */
    public static final class Store {
        private final Map<Object, OptionsItem> items = new LinkedHashMap<>();

        /** The stored options of key, or null. */
        public OptionsItem lookup(Object key) {
            return items.get(key);
        }
    }
}
