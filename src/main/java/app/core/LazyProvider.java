package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A value looked up on first use (Kotlin's synchronized lazy) from its loader.
 */
public final class LazyProvider implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyProvider(Factory<Object> loader) {
        this.lazy = LazyKt.lazy(loader);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
