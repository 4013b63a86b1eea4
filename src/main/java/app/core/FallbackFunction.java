package app.core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Replaces a failure of a fallback attempt. Kind 5 fails with the original error held in
 * target, so the caller sees why the first attempt failed rather than the fallback's error.
 */
public final class FallbackFunction implements AsyncFunction<Object, Object> {
    public final int kind;
    public final Object target;

    public FallbackFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture<Object> apply(Object failure) {
        if (kind == 5) {
            return Futures.immediateFailedFuture((Throwable) target);
        }
        return Futures.immediateFailedFuture((Throwable) failure);
    }
}
