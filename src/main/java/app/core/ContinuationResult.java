package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launcher's preferences as an edit sees them (DataStore's MutablePreferences): values by
 * {@link PreferenceKey} that can be changed ({@link #put}) while the edit runs.
 */
public final class ContinuationResult {
    private final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    public ContinuationResult() {
    }

    /** Whether a value is stored under key. */
    public boolean contains(PreferenceKey key) {
        return values.containsKey(key);
    }

    /** The value under key, or null. */
    public Object get(PreferenceKey key) {
        return values.get(key);
    }

    /** Sets the value of key; a null value removes it. */
    public void put(PreferenceKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** The values by key ({@link PreferenceKey}), read-only. */
    @SuppressWarnings("rawtypes")
    public Map asMap() {
        return Collections.unmodifiableMap(values);
    }
}
