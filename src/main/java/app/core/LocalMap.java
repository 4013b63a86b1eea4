package app.core;

import java.util.Map;

/** The values provided at a point of a composition, by {@link LocalKey}. */
public final class LocalMap {
    public final Map<LocalKey, Object> values;

    public LocalMap(Map<LocalKey, Object> values) {
        this.values = values;
    }

    /** The value provided for key, or its default. */
    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }
}
