// Part of the Play Billing stand-in (billing is not rebuilt).
package app.core

import app.core.lib.ResultListener

/** Runs when a billing query times out: logs it and answers [listener] with the timeout result. */
class TimeoutTask(
    kind: Int,
    private val connection: BillingConnection,
    private val listener: ResultListener
) : Runnable {
    override fun run() {
        val result = BillingResults.serviceTimeout
        connection.logFailure(24, 9, result)
        listener.onResult(result, PurchaseLists.EMPTY)
    }
}
