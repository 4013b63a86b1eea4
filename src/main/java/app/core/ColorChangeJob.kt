package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The colour grid's jobs (launched as coroutines (scope, continuation)), by [kind]: 0 redraws the
 * sheet ([item]) and its grid ([adapter]) after the icon style changed (LambdaDispatcher 0).
 */
class ColorChangeJob(
    private val adapter: ItemAdapter,
    private val item: ColorGridItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private fun run() {
        when (kind) {
            0 -> {
                item.refresh()
                adapter.notifyDataSetChanged()
            }
            else -> throw IllegalStateException("ColorChangeJob: unknown kind $kind")
        }
    }
}
