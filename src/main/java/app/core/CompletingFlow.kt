package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * [upstream], then [completion] once its collection ends, normally or not (kotlinx onCompletion).
 * [completion] is a suspend (collector, cause) function.
 */
class CompletingFlow(
    private val upstream: Flow<Any?>,
    private val completion: (Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.onCompletion { cause ->
            val flowCollector = this
            suspendCoroutineUninterceptedOrReturn { continuation -> completion(flowCollector, cause, continuation) }
        }.collect(collector)
    }
}
