package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambda bodies of a [DataStoreCore] called as (argument, continuation); [kind] selects the
 * body. Kind 0 counts a collector of the store's data in (run as the data flow starts); kind 2
 * answers the store's current state (CoroutineBody 14 runs it in the store's scope).
 */
class StoreBlock(
    private val store: DataStoreCore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun run(): Any? = when (kind) {
        0 -> store.incrementCollector()
        2 -> store.readState()
        else -> throw IllegalStateException("StoreBlock: unknown kind $kind")
    }
}
