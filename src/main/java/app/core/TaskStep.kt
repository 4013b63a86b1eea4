package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Steps of a profile's tasks (launched as (scope, continuation)), by [kind]: 0 runs [task] for the
 * tapped item's icon holder ([holder]).
 */
class TaskStep(
    private val task: ProfileTask,
    private val holder: AbstractIconHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            0 -> task.run(holder)
            else -> throw IllegalStateException("TaskStep: unknown kind $kind")
        }
    }
}
