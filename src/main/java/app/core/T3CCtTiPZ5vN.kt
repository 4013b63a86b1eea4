package app.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration

/**
 * kotlinx.coroutines' delay for state machines that pass their own frame as the continuation.
 */
object T3CCtTiPZ5vN {
    /** Suspends [continuation] for [duration]: COROUTINE_SUSPENDED, or Unit when nothing is left to wait. */
    @JvmStatic
    @JvmName("create")
    @Suppress("UNCHECKED_CAST")
    fun create(duration: Duration, continuation: Continuation<*>): Any? =
        Delays.delay(duration, continuation as Continuation<Unit>)
}
