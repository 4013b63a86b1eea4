package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Jobs of the Pro screen's highlights (launched as (scope, continuation)), by [kind]: 5 marks the
 * tapped highlight's state ([state]) ready; a failure is reported through [errorReporter].
 */
class HighlightJob(
    private val state: ReadyState,
    private val errorReporter: ErrorReporter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private fun run() {
        when (kind) {
            5 -> try {
                state.setValue(true)
            } catch (e: RuntimeException) {
                errorReporter.report(e)
            }
            else -> throw IllegalStateException("HighlightJob: unknown kind $kind")
        }
    }
}
