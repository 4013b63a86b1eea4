package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** An amount of money in one currency: [amount] in the currency's units and its ISO 4217 [currency] code. */
@Serializable
data class Money(val amount: Double, val currency: String)
