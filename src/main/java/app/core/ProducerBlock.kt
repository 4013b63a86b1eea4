package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A producer run inside [scope] that sends what it produces to [collector] (CoroutineBody 23).
 * Suspending: returns COROUTINE_SUSPENDED or the result, and resumes [continuation] when done.
 */
interface ProducerBlock {
    fun collectTo(scope: CoroutineScope, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any?
}
