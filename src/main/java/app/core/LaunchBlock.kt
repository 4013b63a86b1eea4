package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambda bodies launched as coroutines (scope, continuation); [kind] selects the body.
 * Kind 5 runs a [TaskModel]'s task (CoroutineBody 3).
 */
class LaunchBlock(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            5 -> (target as TaskModel).runTask()
            else -> throw IllegalStateException("LaunchBlock: unknown kind $kind")
        }
    }
}
