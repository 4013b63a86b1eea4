package app.core;

import kotlin.Lazy;

/**
 * A dependency of a worker, taken from the dependency graph the first time {@link #getValue} is
 * called (through the Koin lazy it wraps).
 */
public final class InjectedValue<T> {
    private final Lazy<T> lazy;

    public InjectedValue(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    public T getValue() {
        return lazy.getValue();
    }
}
