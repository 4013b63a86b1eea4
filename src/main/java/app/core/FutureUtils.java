/*
 * Static helpers that build derived futures. Each one creates the output future, registers it as a
 * listener on the input and returns it, so the output reacts once the input completes. Listeners
 * run on the caller's executor wrapped together with the output, or inline in wrapPending.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static FailedFuture immediateFailedFuture(Exception exception) {
        FailedFuture settableFuture = new FailedFuture();
        settableFuture.setException(exception);
        return settableFuture;
    }

    public static TransformingFuture transform(ListenableFuture input, FutureTransform function, Executor e) {
        TransformingFuture output = new TransformingFuture(input, function);
        input.addListener(output, UiHelpers2.wrapExecutor(e, output));
        return output;
    }

    /**
     * Reads a completed future's value, which may throw ExecutionException; if the future is not
     * done yet, it logs an error and returns null instead of blocking.
     */
    public static Object getDone(Future future) throws ExecutionException {
        if (future.isDone()) {
            return CoroutineLauncher.getFutureValue(future);
        }
        CoroutineErrors.logError(ErrorLogger2.format("Future was expected to be done: %s", future));
        return null;
    }

    /**
     * An already-done future is returned as is; otherwise a wrapper holds it and is notified
     * inline when it completes.
     */
    public static ListenableFuture wrapPending(ListenableFuture future) {
        if (future.isDone()) {
            return future;
        }
        WrappedPendingFuture wrappedPendingFuture = new WrappedPendingFuture();
        wrappedPendingFuture.pending = future;
        future.addListener(wrappedPendingFuture, InlineExecutor.INSTANCE);
        return wrappedPendingFuture;
    }

    public static ImmediateValueFuture immediateValue(Object obj) {
        // Every null value shares the NULL instance rather than allocating a new future.
        if (obj == null) {
            return ImmediateValueFuture.NULL;
        }
        return new ImmediateValueFuture(obj);
    }

    public static CatchingFuture catching(ListenableFuture input, AsyncFutureTransform fallback, Executor executor) {
        // Calling getClass on a null executor throws NullPointerException here, before any future
        // is built or any listener added.
        executor.getClass();
        CatchingFuture output = new CatchingFuture(input, fallback);
        input.addListener(output, UiHelpers2.wrapExecutor(executor, output));
        return output;
    }

    public static CatchingTypedFuture catchingTyped(ListenableFuture input, Class exceptionType, AsyncFutureTransform fallback, Executor executor) {
        CatchingTypedFuture output = new CatchingTypedFuture(input, exceptionType, fallback);
        input.addListener(output, UiHelpers2.wrapExecutor(executor, output));
        return output;
    }

    /** A future that follows input but whose cancellation does not cancel input. */
    public static ListenableFuture guard(ListenableFuture input) {
        return com.google.common.util.concurrent.Futures.nonCancellationPropagating(input);
    }
}
