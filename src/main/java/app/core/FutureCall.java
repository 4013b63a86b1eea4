package app.core;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/** Starts an asynchronous computation and returns its future (Guava's AsyncCallable). */
public interface FutureCall extends AsyncCallable<Object> {
    @Override
    ListenableFuture call();
}
