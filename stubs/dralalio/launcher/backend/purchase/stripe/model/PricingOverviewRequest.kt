package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/**
 * Stand-in for the launcher backend's Stripe pricing request (the backend's own model is not
 * available): asks for the prices of the PRO purchase in the user's country and currency.
 */
@Serializable
class PricingOverviewRequest(val country: String, val currency: String)
