package app.core;

import com.google.common.util.concurrent.ForwardingListenableFuture;

/** A future whose result, cancellation and listeners are those of its parent (Guava forwarding). */
public abstract class BaseFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
    protected BaseFuture(SourceFuture<V> parent) {
        super(parent);
    }
}
