package app.core;

/** A future set to a failure by {@link FutureUtils#immediateFailedFuture}. */
public final class FailedFuture extends PendingFuture {
}
