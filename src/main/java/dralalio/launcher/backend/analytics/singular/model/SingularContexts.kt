package dralalio.launcher.backend.analytics.singular.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.UUID

/** One consent choice as sent to the attribution backend. */
@Serializable
data class AnalyticsConsent(
    @SerialName("marketing_enabled") val marketingEnabled: Boolean,
    @SerialName("analytics_enabled") val analyticsEnabled: Boolean,
)

/**
 * Consent part of a SingularRequest: the sticky consent (only ever narrowed since install; null
 * when it was never stored) and the user's current consent.
 */
@Serializable
data class SingularConsentContext(
    val sticky: AnalyticsConsent?,
    val last: AnalyticsConsent,
)

/**
 * Device part of a SingularRequest (SingularSessionReporter.buildRequestContext): advertising and
 * app-set ids, the launcher's own device id, locale ("en_US"), build id ("Build/<id>") and the
 * signed-in identity, if any.
 */
@Serializable
data class SingularRequestContext(
    @SerialName("advertising_id") val advertisingId: String?,
    @SerialName("app_set_id") val appSetId: String?,
    @SerialName("device_id") @Serializable(with = UuidAsStringSerializer::class) val deviceId: UUID,
    val locale: String,
    @SerialName("build") val buildId: String,
    @SerialName("identity_id") val identityId: String?,
)

/** Writes a UUID as its canonical string. */
object UuidAsStringSerializer : KSerializer<UUID> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.util.UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}
