package app.core;

import java.util.LinkedHashMap;

/**
 * A map being built (kotlinx.collections.immutable's internal persistent-map builder), with only
 * the members its values view ({@link MapView}) reads; {@link #count} is its number of entries.
 */
public final class MultiStore {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    public int count;

    public void clear() {
        entries.clear();
        count = 0;
    }

    public boolean containsValue(Object value) {
        return entries.containsValue(value);
    }
}
