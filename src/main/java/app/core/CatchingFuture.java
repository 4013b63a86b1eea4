package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** A {@link CatchingTypedFuture} whose fallback handles every failure of the input. */
public final class CatchingFuture extends CatchingTypedFuture {
    public CatchingFuture(ListenableFuture input, AsyncFutureTransform fallback) {
        super(input, Throwable.class, fallback);
    }
}
