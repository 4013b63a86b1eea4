package app.core

import kotlin.coroutines.Continuation

/**
 * Applies a batch of items to a [BatchTarget] (CoroutineBody 16). Suspending: returns
 * COROUTINE_SUSPENDED or the result, and resumes [continuation] once the batch is applied.
 */
interface BatchUpdater {
    fun apply(target: BatchTarget, items: Collection<*>, continuation: Continuation<Any?>): Any?

    companion object {
        /** Applies [items] to [target] through [updater]. */
        @JvmStatic
        fun apply(updater: BatchUpdater, target: BatchTarget, items: Collection<*>, continuation: Continuation<Any?>): Any? =
            updater.apply(target, items, continuation)
    }
}
