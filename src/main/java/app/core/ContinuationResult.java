package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Preferences being changed in one edit (DataStore's MutablePreferences): values by {@link PreferenceKey}. */
public final class ContinuationResult {
    private final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    /** The value under key, or null. */
    public Object get(PreferenceKey key) {
        return values.get(key);
    }

    public void put(PreferenceKey key, Object value) {
        values.put(key, value);
    }

    /** The values by key ({@link PreferenceKey}), read-only. */
    @SuppressWarnings("rawtypes")
    public Map asMap() {
        return Collections.unmodifiableMap(values);
    }
}
