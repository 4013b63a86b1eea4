package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** Continuation helpers for hand-written frames. */
object ContinuationUtils {
    /** The continuation wrapped by its dispatcher, so resuming it dispatches (Kotlin's intercepted). */
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}
