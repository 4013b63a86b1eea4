package app.core;

/**
 * A key for a value provided down a tree of scopes; {@link #defaultValue} is what is read where
 * nothing was provided.
 */
public final class ValueKey {
    public final String name;
    public final Object defaultValue;

    public ValueKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
