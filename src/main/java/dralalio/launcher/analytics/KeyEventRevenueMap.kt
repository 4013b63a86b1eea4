package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** The revenue recorded per key event, by event name and then by currency. */
@Serializable
class KeyEventRevenueMap(@JvmField val values: Map<String, Map<String, Double>> = emptyMap())
