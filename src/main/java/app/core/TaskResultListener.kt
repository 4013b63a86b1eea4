package app.core

import com.airbnb.lottie.LottieListener
import app.core.lib.ResumableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a waiting coroutine with a Lottie task's outcome: [kind] 0 listens for the result
 * (resumed with it), 1 for the failure (resumed with the error). Only the first of the two
 * resumes it; a continuation already done is left alone.
 */
class TaskResultListener<T>(
    private val resumable: ResumableContinuation,
    private val kind: Int
) : LottieListener<T> {
    override fun onResult(result: T) {
        val continuation = resumable.continuation
        if (continuation.isCompleted) return
        if (kind == 0) {
            continuation.resume(result)
        } else {
            continuation.resumeWithException(result as Throwable)
        }
    }
}
