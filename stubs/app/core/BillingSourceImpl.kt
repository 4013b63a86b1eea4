// Stand-in for the launcher's Play Billing connection (Play Billing is not part of this build):
// it never connects, so it has no billing configuration (no store country), stays not ready
// (BillingNotReadyState), fails every purchase as billing unavailable and reports no purchases to
// its listeners. The user stays unpaid (see ProPurchaseService). Only a test connects a store
// ([BillingStore]), whose purchases reach the listeners.
package app.core

import android.app.Activity
import com.android.billingclient.api.Purchase
import dralalio.launcher.util.exception.BrException
import java.util.concurrent.CopyOnWriteArrayList

class BillingSourceImpl : BillingSource {
    val listeners = BillingListeners()

    /** The store's purchase screen once billing is connected: never here (a test alone sets one). */
    @JvmField
    var store: BillingStore? = null

    /** Billing's state: not ready, with no offers, while no store is connected. */
    val state: BillingState?
        get() = if (store == null) BillingNotReadyState(null) else null

    override fun achieveBillingConfigSync(): BillingConfigInfo? = null

    /**
     * Buys [product] on the store's purchase screen over [activity] and tells the listeners what
     * the store reports; while billing is not ready, the purchase fails as billing unavailable.
     */
    suspend fun purchase(activity: Activity, product: StoreProduct): PurchaseOutcome {
        val store = store.takeIf { state !is BillingNotReadyState }
            ?: return PurchaseFailed(BrException(BillingUtils.Response(3, "Billing service unavailable on device.")))
        val purchases = store.launchBillingFlow(activity, product.id)
        for (listener in listeners.collectors) listener.onItemsChanged(purchases)
        return if (purchases.isEmpty()) PurchaseDismissed.INSTANCE else PurchaseCompleted.INSTANCE
    }
}

/** The store's purchase screen: what it reports once the user has bought [productId] (none: dismissed). */
fun interface BillingStore {
    fun launchBillingFlow(activity: Activity, productId: String): List<Purchase>
}

/** Listeners told of purchase changes (none arrive without billing). */
class BillingListeners {
    /** The listeners registered (those a report of the store's purchases would reach). */
    val collectors = CopyOnWriteArrayList<CountryCollector>()

    fun register(listener: CountryCollector) {
        collectors.add(listener)
    }
}
