package dralalio.launcher.onboarding.privacy_prompt

import kotlinx.serialization.Serializable

/**
 * What the user chose in the onboarding privacy prompt: whether analytics may use the email
 * address and the user data. Stored as JSON in the preferences.
 */
@Serializable
data class OnboardingAnalyticsPreferences(
    @JvmField val emailAddress: Boolean,
    @JvmField val userData: Boolean,
)
