package app.core;

/**
 * Turns a value into what can be stored for it (the save half of a Compose Saver); null when the
 * value is not stored.
 */
public interface FieldLookup {
    Object get(LookupKey key, Object value);
}
