package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Holds the function's result on the input's value once run() is called after the input is done.
 * A failed input fails this future with the same cause; cancelling this one cancels the input.
 */
public final class TransformingFuture extends PendingFuture implements Runnable {
    public ListenableFuture input;
    public FutureTransform function;

    public TransformingFuture(ListenableFuture input, FutureTransform function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public void run() {
        ListenableFuture in = this.input;
        FutureTransform fn = this.function;
        if (isCancelled() || in == null || fn == null) {
            return;
        }
        this.input = null;
        this.function = null;
        Object value;
        try {
            value = Futures.getDone(in);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            setException(e);
            return;
        }
        try {
            set(fn.apply(value));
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
        this.function = null;
    }
}
