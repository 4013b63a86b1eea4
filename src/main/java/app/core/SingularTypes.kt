package app.core

import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import dralalio.launcher.backend.analytics.singular.model.SingularEventParameters
import dralalio.launcher.play_store.ReferrerDetails
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.StateFlow
import okhttp3.HttpUrl

/** The body of an attribution request (SingularRequest's payload). */
typealias SingularDescriptor = Payload

/** An attribution request's address, built segment by segment (OkHttp's URL builder). */
typealias PathBuilder = HttpUrl.Builder

/** Adds [segment] to the path. */
fun HttpUrl.Builder.append(segment: String): HttpUrl.Builder = addPathSegment(segment)

/** Points [builder] at the launcher's backend ([ApiUrls.applyBase]); [versioned] adds the API version. */
fun applyBasePath(builder: HttpUrl.Builder, versioned: Boolean) = ApiUrls.applyBase(builder, versioned)

/** Reports an error that does not stop the app. */
fun logException(throwable: Throwable) {
    ErrorLogger.logError(throwable)
}

/** The package names of the apps installed on the device. */
fun collectInstalledApplications(packageManager: PackageManager): List<String> =
    packageManager.getInstalledApplications(0).map { it.packageName }

/**
 * WorkManager constraints: [networkType] as WorkManager stores it (0 none, 1 connected,
 * 2 unmetered, 3 not roaming, 4 metered), [requirements] bits in Constraints' order: 1 charging,
 * 2 device idle, 4 battery not low, 8 storage not low.
 */
fun iA7vEIuGpHoM3Kf6MHCmScU3w0BFD(networkType: Int, requirements: Int): Constraints =
    Constraints.Builder()
        .setRequiredNetworkType(NetworkType.values()[ErrorLogger.intToNetworkType(networkType)])
        .setRequiresCharging(requirements and 1 != 0)
        .setRequiresDeviceIdle(requirements and 2 != 0)
        .setRequiresBatteryNotLow(requirements and 4 != 0)
        .setRequiresStorageNotLow(requirements and 8 != 0)
        .build()

/** The first run's delay (WorkRequest.Builder.setInitialDelay). */
fun PeriodicWorkRequest.Builder.I7nIhTYv0owlWRTC6ZCUH5Aw(duration: Long, unit: TimeUnit): PeriodicWorkRequest.Builder =
    setInitialDelay(duration, unit)

/** The constraints of each run (WorkRequest.Builder.setConstraints). */
fun PeriodicWorkRequest.Builder.QJBaNnqZ2zgJUzexykINyD(constraints: Constraints): PeriodicWorkRequest.Builder =
    setConstraints(constraints)

/** How long a finished run's result is kept (WorkRequest.Builder.keepResultsForAtLeast). */
fun PeriodicWorkRequest.Builder.Wi7PASgBlVe5z(duration: Long, unit: TimeUnit): PeriodicWorkRequest.Builder =
    keepResultsForAtLeast(duration, unit)

/** The app's settings that attribution reports depend on. */
interface AnalyticsSettings

/** The identity of the signed-in account, if any. */
class SignedInIdentity(val id: String)

/** Gives the signed-in account's identity. */
interface IdentityProvider {
    /** The identity, or null when no account is signed in. */
    suspend fun fetchIdentity(): SignedInIdentity?
}

/** Where the Play install referrer is read from. */
interface InstallReferrerSource {
    /** The install referrer, or null when the store gives none. Blocks: call off the main thread. */
    fun getReferrerDetails(): ReferrerDetails?
}

/** Holds session reports back until the app may send them (e.g. the consent is known). */
interface SessionGate {
    suspend fun awaitReady()
}

/** A consent state as the attribution reports read it. */
class ConsentStore<T>(val consentStateHolder: ConsentStateHolder<T>)

/**
 * The consents an attribution request carries: the user's current choice ([consentSource]) and
 * the sticky consent, only ever narrowed since install ([stickyConsentStore]; null until stored).
 */
class ConsentRepository(
    val consentSource: ConsentStore<ConsentState>,
    val stickyConsentStore: ConsentStore<ConsentState?>,
)

/** An optional time in ms stored in [prefs] under [key] ([default] when absent); null removes it. */
class InstallTimeStore(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: Long?,
) : ReadWriteProperty<Any?, Long?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? =
        if (prefs.contains(key)) prefs.getLong(key, 0L) else default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        val editor = prefs.edit()
        if (value == null) editor.remove(key) else editor.putLong(key, value)
        editor.apply()
    }
}

/** The kind of an attribution event: which attributes it carries. */
enum class SingularEventType(val attributes: Map<String, String>) {
    DEFAULT(emptyMap()),
}

/**
 * Sends the attribution event [name] through [reporter]: with [attributesType]'s attributes as
 * the event's and [globalType]'s as its global properties.
 */
suspend fun sendSingularEvent(
    reporter: SingularSessionReporter,
    name: String,
    attributesType: SingularEventType,
    globalType: SingularEventType,
) {
    @Suppress("UNCHECKED_CAST")
    reporter.sendRequest(
        "event",
        SingularEventParameters(name, attributesType.attributes, globalType.attributes),
        SingularEventParameters.`$serializer`.INSTANCE as kotlinx.serialization.KSerializer<SingularEventParameters>,
    )
}
