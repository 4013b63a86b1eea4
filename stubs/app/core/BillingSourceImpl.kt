// Stand-in for the launcher's Play Billing connection (Play Billing is not part of this build):
// it never connects, so it has no billing configuration (no store country) and never reports
// purchases to its listeners. The user stays unpaid (see ProPurchaseService).
package app.core

import java.util.concurrent.CopyOnWriteArrayList

class BillingSourceImpl : BillingSource {
    val listeners = BillingListeners()

    override fun achieveBillingConfigSync(): BillingConfigInfo? = null
}

/** Listeners told of purchase changes (none arrive without billing). */
class BillingListeners {
    /** The listeners registered (those a report of the store's purchases would reach). */
    val collectors = CopyOnWriteArrayList<CountryCollector>()

    fun register(listener: CountryCollector) {
        collectors.add(listener)
    }
}
