// Part of the Play Billing stand-in (billing is not rebuilt): with no billing service, the query
// answers with the connection's error result and no purchases.
package app.core

import app.core.lib.ResultListener
import java.util.concurrent.Callable

/** Queries the billing service for the purchases of [productType] and tells [listener]. */
class PurchaseQueryTask(
    private val connection: BillingConnection,
    productType: String?,
    private val listener: ResultListener,
    kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        listener.onResult(connection.getConnectionErrorResult(), PurchaseLists.EMPTY)
        return null
    }
}
