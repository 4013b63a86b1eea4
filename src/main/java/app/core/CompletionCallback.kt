package app.core

/**
 * What runs when a job completes (kotlinx.coroutines' internal completion handler node):
 * [isOnCancelling] when it runs as soon as the job starts cancelling rather than once it is done.
 */
abstract class CompletionCallback {
    abstract fun isOnCancelling(): Boolean

    abstract fun invoke(cause: Throwable?)

    /** The work it follows completed, normally (null) or with cause (as [invoke]). */
    fun onComplete(cause: Throwable?) = invoke(cause)
}
