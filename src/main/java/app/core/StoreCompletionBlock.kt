package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend bodies run when a flow of a [DataStoreCore] completes, called as (collector, cause,
 * continuation); [kind] selects the body. Kind 1 counts the collector of the store's data out
 * (CoroutineBody 14).
 */
class StoreCompletionBlock(
    private val store: DataStoreCore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, cause: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            1 -> store.decrementCollector()
            else -> throw IllegalStateException("StoreCompletionBlock: unknown kind $kind")
        }
    }
}
