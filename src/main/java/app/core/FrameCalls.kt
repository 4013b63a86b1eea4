package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Library suspend calls made from hand-written frames, which pass their own continuation: each
 * returns COROUTINE_SUSPENDED, or the call's result when it finished at once (a suspended call
 * resumes [continuation] with its result). And the reverse: a suspend (argument) function written
 * as a [CoroutineFunction], called from suspend code.
 */

/** FlowCollector.emit from a frame. */
@Suppress("UNCHECKED_CAST")
fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<*>): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Flow.collect from a frame. */
@Suppress("UNCHECKED_CAST")
fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Deferred.await from a frame. */
@Suppress("UNCHECKED_CAST")
fun Deferred<Any?>.await(continuation: Continuation<*>): Any? =
    (suspend { await() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Runs this suspend (argument) function on [argument] and returns its answer. */
suspend fun CoroutineFunction.call(argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(argument, continuation) }
