package app.core;

/**
 * What a field lookup saves values in (Compose's SaverScope): says whether a value can be stored
 * as it is.
 */
public interface LookupKey {
    boolean canBeSaved(Object value);
}
