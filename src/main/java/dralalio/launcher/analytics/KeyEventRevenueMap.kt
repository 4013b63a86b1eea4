package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/**
 * The revenue reported for key events, as it is stored: per event name, the [Money] per currency
 * code.
 */
@Serializable
data class KeyEventRevenueMap(val values: Map<String, Map<String, Money>> = emptyMap())
