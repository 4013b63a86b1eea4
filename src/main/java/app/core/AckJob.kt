package app.core

import kotlinx.coroutines.CompletableDeferred

/**
 * The acknowledgement of a queued DataStore update: the caller's deferred result, which
 * [makeCompleting] fails when the update cannot run any more.
 */
class AckJob(private val deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    /** Completes the acknowledgement with the failure. */
    fun makeCompleting(state: FailedCompletion): Boolean = deferred.completeExceptionally(state.cause)
}
