package app.core

import kotlinx.coroutines.flow.StateFlow

/** The user's analytics choices: error and interaction reports, and marketing analytics. */
data class ConsentState(val analytics: Boolean, val marketing: Boolean) {
    /** The choices under the names the attribution reports give them. */
    val analyticsEnabled: Boolean
        get() = analytics
    val marketingEnabled: Boolean
        get() = marketing
}

/** Read-only view of the consent state AnalyticsConsentManager keeps up to date. */
class ConsentStateHolderImpl(val stateFlow: StateFlow<ConsentState>)

/**
 * Where the user is for consent purposes. [requiresConsentSync]: the GDPR applies, so the consent
 * must reach the consent server before analytics collect anything. Order matters:
 * AnalyticsConsentManager.isInitialized reads the ordinal.
 */
enum class ConsentRegion(private val gdpr: Boolean) {
    /** European Economic Area, United Kingdom and Switzerland. */
    GDPR(true),
    REST_OF_WORLD(false),
    /** No country known: treated as a GDPR region. */
    UNKNOWN(true);

    fun requiresConsentSync(): Boolean = gdpr
}

/** What analytics remember of the consent last applied (cleared whenever it changes). */
class AnalyticsInitializationState {
    @Volatile var lastAnalyticsState: Boolean? = null
    @Volatile var lastMarketingState: Boolean? = null
}
