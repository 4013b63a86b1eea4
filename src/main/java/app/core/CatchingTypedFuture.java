package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Takes the input's value, or, when the input failed with an exception of the given type, the
 * outcome of the future the fallback makes from that exception. Other failures pass through.
 */
public class CatchingTypedFuture extends PendingFuture implements Runnable {
    public ListenableFuture input;
    public Class exceptionType;
    public AsyncFutureTransform fallback;

    public CatchingTypedFuture(ListenableFuture input, Class exceptionType, AsyncFutureTransform fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        ListenableFuture in = this.input;
        Class type = this.exceptionType;
        AsyncFutureTransform fn = this.fallback;
        if (isCancelled() || in == null || type == null || fn == null) {
            return;
        }
        this.input = null;
        this.exceptionType = null;
        this.fallback = null;
        Object value = null;
        Throwable failure = null;
        try {
            value = Futures.getDone(in);
        } catch (ExecutionException e) {
            failure = e.getCause() != null ? e.getCause() : e;
        } catch (Throwable t) {
            failure = t;
        }
        if (failure == null) {
            set(value);
            return;
        }
        if (!type.isInstance(failure)) {
            setFuture(in);
            return;
        }
        try {
            ListenableFuture replacement = fn.apply(failure);
            if (replacement == null) {
                throw new NullPointerException("AsyncFunction.apply returned null instead of a Future");
            }
            setFuture(replacement);
        } catch (Throwable t) {
            setException(t);
        }
    }

    @Override
    protected void afterDone() {
        ListenableFuture in = this.input;
        // A cancel of this future reaches the input it is waiting for.
        if (in != null && isCancelled()) {
            in.cancel(wasInterrupted());
        }
        this.input = null;
        this.exceptionType = null;
        this.fallback = null;
    }
}
