package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** A step run on a flow's collector before its values (onStart); kind 2 emits Unit, so the current state is applied at once. */
class FlowStep(val arity: Int, val kind: Int, val completion: Continuation<*>?) {
    suspend fun run(collector: FlowCollector<Any?>) {
        if (kind == 2) collector.emit(Unit)
    }
}
