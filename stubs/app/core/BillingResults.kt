// Part of the Play Billing stand-in (billing is not rebuilt): the results billing calls answer with.
package app.core

/** Play Billing results (response code and debug message). */
object BillingResults {
    @JvmField
    val disconnected = BillingUtils.Response(-1, "Service connection is disconnected.")

    @JvmField
    val missingProductType = BillingUtils.Response(5, "Product type must be provided.")

    @JvmField
    val serviceTimeout = BillingUtils.Response(-3, "Timeout communicating with service.")
}
