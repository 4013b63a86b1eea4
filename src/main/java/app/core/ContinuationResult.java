package app.core;

import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launcher's preferences as an edit sees them: DataStore {@link Preferences} that can be
 * changed ({@link #put}) while the edit runs.
 */
public class ContinuationResult extends Preferences {
    private final LinkedHashMap<Key<?>, Object> values = new LinkedHashMap<>();

    public ContinuationResult() {
    }

    public ContinuationResult(Preferences preferences) {
        values.putAll(preferences.asMap());
    }

    @Override
    public <T> boolean contains(Key<T> key) {
        return values.containsKey(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return (T) values.get(key);
    }

    @Override
    public Map<Key<?>, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }

    /** Sets the value of key; a null value removes it. */
    public <T> void put(Key<T> key, T value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
