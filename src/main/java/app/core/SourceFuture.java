package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** A future another future is derived from: Guava's ListenableFuture. */
public interface SourceFuture<V> extends ListenableFuture<V> {
}
