package app.core;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/** Guava's {@link AsyncCallable} whose call fails only with an {@link ExecutionException}. */
public interface FutureCallable<V> extends AsyncCallable<V> {
    @Override
    ListenableFuture<V> call() throws ExecutionException;
}
