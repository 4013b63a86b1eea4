/*
 * Either starts the pro purchase or refreshes the purchase date the view model shows, chosen by
 * the index fixed at construction.
 */
package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.text.DateFormat

class PurchaseDateLoader(private val viewModel: PurchaseViewModel, private val index: Int) {
    suspend operator fun invoke() {
        // index 0 starts the purchase, any other value loads the date
        when (index) {
            0 -> {
                val activityContext: PurchaseProActivity = viewModel.activityContext
                (viewModel.billingManager as ProPurchaseService).purchase(activityContext)
            }
            else -> {
                val l = viewModel.fetchDate()
                // True when no date comes back or TimeUtils.isWithin rejects it.
                viewModel.dateFetched = l == null || !TimeUtils.isWithin(l, 86400000L)
                // With no date, dateText keeps its previous value.
                if (l != null) {
                    var s: String? = null
                    try {
                        s = DateFormat.getDateInstance().format(l)
                    } catch (e: IllegalArgumentException) {
                        // On a format error the date is logged and dateText is set to null.
                        ErrorLogger.log(e, "Cannot format $l")
                    }
                    viewModel.dateText = s
                }
            }
        }
    }
}
