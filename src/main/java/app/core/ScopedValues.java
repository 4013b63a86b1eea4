package app.core;

import java.util.Map;

/**
 * Reads values provided to a {@link ValueScope}.
 */
public final class ScopedValues {
    private ScopedValues() {
    }

    /** The value provided for key in the scope, or the key's default when none was provided. */
    public static Object currentValueOf(ValueScope scope, ValueKey key) {
        Map<ValueKey, Object> values = scope.providedValues();
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }
}
