package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of the Pro purchase screen: the screen, the service that sells Pro ([billingManager], a
 * ProPurchaseService) and the date of the user's latest stored purchase, once loaded
 * ([dateFetched] is true when there is none from the last 24 hours).
 */
class PurchaseViewModel(
    val activityContext: PurchaseProActivity,
    val billingManager: Reference,
    private val purchases: LedgerDao,
) {
    @Volatile
    var dateFetched: Boolean = false

    @Volatile
    var dateText: String? = null

    /** Time (epoch millis) of the latest stored purchase; null when there is none. */
    suspend fun fetchDate(): Long? = withContext(Dispatchers.IO) {
        purchases.getAll().maxOfOrNull { it.purchaseTime }
    }
}
