package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** A step on a fallback task; code 3 answers a failure of its primary future with the fallback value. */
public final class Task {
    public final FallbackTask key;
    public final int code;

    public Task(FallbackTask key, int code) {
        this.key = key;
        this.code = code;
    }

    /** The future the task answers the failure with. */
    public ListenableFuture apply(Object failure) {
        return Futures.immediateFuture(key.fallbackValue);
    }
}
