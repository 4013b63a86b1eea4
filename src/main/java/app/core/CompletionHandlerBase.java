package app.core;

/**
 * A handler told when a job completes with an error (as kotlinx.coroutines' completion handler
 * nodes are).
 */
public abstract class CompletionHandlerBase {
    /** Whether the handler runs already when the job starts cancelling. */
    public abstract boolean isCancelled();

    /** Called with the error the job completed with. */
    public abstract void onError(Throwable error);
}
