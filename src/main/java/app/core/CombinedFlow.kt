package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

/**
 * A flow made of [upstream] and one more part: kind 0 runs a [FlowStep] on the collector first
 * (onStart), kind 2 runs a [FlowAction] on each value before passing it on (onEach), kind 6 passes
 * values on while a suspend predicate ([CoroutineFunction]) holds for them (takeWhile).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class CombinedFlow(val kind: Int, val upstream: Flow<Any?>, val part: Any) : Flow<Any?> {
    constructor(upstream: Flow<Any?>, start: FlowStep) : this(0, upstream, start)

    constructor(upstream: Flow<Any?>, action: FlowAction, kind: Int) : this(kind, upstream, action)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 0) {
            (part as FlowStep).run(collector)
            upstream.collect(collector)
        } else if (kind == 6) {
            upstream.takeWhile { (part as CoroutineFunction).call(it) as Boolean }.collect(collector)
        } else {
            upstream.collect { value ->
                (part as FlowAction).run(value)
                collector.emit(value)
            }
        }
    }
}
