package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stored preferences, each key with its value (as DataStore's Preferences are read and edited). */
public class ContinuationResult {
    private final Map<Object, Object> values = new LinkedHashMap<>();

    /** Every key with its value. */
    public Map<Object, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
