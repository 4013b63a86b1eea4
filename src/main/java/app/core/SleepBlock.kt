/*
 * A hand-built suspend lambda that waits and then reports how long it waited. invoke builds a
 * fresh copy through create and runs it from the start. On the first pass, invokeSuspend starts
 * the delay and returns the suspended marker if the delay suspends. Whichever way the delay
 * finishes, the step after it completes the holder's amount with timeoutMillis.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds

/**
 * The block [FlowOperators.sleepFor] launches for [request]: sleeps [timeoutMillis] and then gives
 * the time slept to [holder]. [lambdaArity] is that of the suspend lambda (2: its scope and continuation).
 */
class SleepBlock(
    val request: UploadRequest,
    val timeoutMillis: Long,
    val holder: DelayHolder,
    completion: Continuation<Any?>?,
    val lambdaArity: Int
) : SuspendLambdaBase(lambdaArity, completion), CoroutineFunction {

    /**
     * Resume point of the state machine: 0 before the delay, 1 after it has started; any other
     * value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as SleepBlock).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(continuation: Continuation<*>?, obj: Any?): Continuation<*> =
        SleepBlock(request, timeoutMillis, holder, continuation as Continuation<Any?>?, lambdaArity)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                label = 1
                // label is already 1 here, so a resumed call skips the delay; if the delay returns
                // at once, control falls through to the same completion step.
                if (Delays.delay(timeoutMillis.milliseconds, this as Continuation<Unit>) === CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        holder.amount.complete(timeoutMillis)
        return Unit
    }
}
