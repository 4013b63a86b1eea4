package app.core.lib

import kotlinx.coroutines.CompletableDeferred

/**
 * Receives a billing query's answer (Play Billing's PurchasesResponseListener, as the billing
 * coroutine helpers make it): completes [target] with the pair of result and purchases.
 */
class ResultListener(private val kind: Int, private val flag: Boolean) {
    var target: CompletableDeferred<Any?>? = null

    fun onResult(result: Any?, purchases: List<*>) {
        target?.complete(Pair(result, purchases))
    }
}
