package dralalio.launcher.onboarding.value_explainer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The value explainer screen's remote config ("onboarding_value_explainer_config", JSON):
 * [delays] are the explainer's scene start times in milliseconds, [backgroundColor] a colour
 * string as Color.parseColor reads it (null: the app's first-start background), [videoUrl] the
 * explainer video (empty: none).
 */
@Serializable
data class ValueExplainerConfig(
    @SerialName("delays") @JvmField val delays: List<Long> = emptyList(),
    @SerialName("background_color") @JvmField val backgroundColor: String? = null,
    @SerialName("video_url") @JvmField val videoUrl: String = ""
) {
    companion object {
        /** Used when the remote value is missing or can't be decoded: one scene, default colours. */
        @JvmField
        val DEFAULT = ValueExplainerConfig()
    }
}
