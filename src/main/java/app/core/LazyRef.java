package app.core;

/** Holds a value a property was delegated to (read as {@link #value}). */
public final class LazyRef {
    public final Object value;

    public LazyRef(Object value) {
        this.value = value;
    }
}
