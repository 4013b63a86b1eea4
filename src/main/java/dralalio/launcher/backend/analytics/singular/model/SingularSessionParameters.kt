package dralalio.launcher.backend.analytics.singular.model

import app.core.Payload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a session report (SingularSessionReporter.sendSession): whether an exception event asked
 * for it, the first install and last update times (seconds), the installed apps' package names
 * and the install referrer, if the store gave one.
 */
@Serializable
class SingularSessionParameters(
    @SerialName("is_exception_event") val isExceptionEvent: Boolean,
    @SerialName("first_install_timestamp") val firstInstallTimestamp: Long,
    @SerialName("last_update_timestamp") val lastUpdateTimestamp: Long,
    @SerialName("installed_applications") val installedApplications: List<String>,
    @SerialName("install_referrer")
    @Serializable(with = InstallReferrerSerializer::class)
    val installReferrer: SingularInstallReferrer?,
) : Payload

/** SingularInstallReferrer's own generated serializer, for use in Kotlin models. */
@Suppress("UNCHECKED_CAST")
object InstallReferrerSerializer :
    KSerializer<SingularInstallReferrer> by (SingularInstallReferrer.`$serializer`.INSTANCE as KSerializer<SingularInstallReferrer>)
