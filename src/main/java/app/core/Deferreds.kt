package app.core

import kotlinx.coroutines.CompletableDeferred

/** Deferred values for hand-written frames. */
object Deferreds {
    /** A new, not yet completed kotlinx CompletableDeferred (CoroutineBody 15 waits on it). */
    @JvmStatic
    fun create(): CompletableDeferred<Any?> = CompletableDeferred()
}
