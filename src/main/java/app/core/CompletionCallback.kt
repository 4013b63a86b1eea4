package app.core

/**
 * What runs when a job completes (kotlinx.coroutines' internal completion handler node):
 * [isOnCancelling] when it runs as soon as the job starts cancelling rather than once it is done.
 */
abstract class CompletionCallback {
    abstract fun isOnCancelling(): Boolean

    abstract fun invoke(cause: Throwable?)
}
