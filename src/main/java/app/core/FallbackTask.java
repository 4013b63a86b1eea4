package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A computation with a way out: its primary future, the value to use when that fails, and the
 * executor the fallback is chosen on.
 */
public final class FallbackTask {
    public final Object primary;
    public final Object fallbackValue;
    public final Object fallback;

    public FallbackTask(ListenableFuture primary, Object fallbackValue, Fallback fallback) {
        this.primary = primary;
        this.fallbackValue = fallbackValue;
        this.fallback = fallback;
    }
}
