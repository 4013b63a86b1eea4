/*
 * Builds attribution requests from device identifiers, locale, consent state and install data,
 * then posts them through SingularClient. A session report goes through sendSession, which gathers
 * referrer and package timestamps into SingularSessionParameters and passes them to sendRequest.
 * sendRequest adds the context from buildRequestContext and the two consent snapshots, then runs
 * the HTTP call on the IO dispatcher. Two preference-backed fields hold shared state: the
 * scheduling timestamp read by isReportDue, and the device id reused on every request.
 * Non-exception sessions are only sent after scheduleDailySessionReport has stored that timestamp,
 * and only within 14 days of it.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.PeriodicWorkRequest
import app.core.iA7vEIuGpHoM3Kf6MHCmScU3w0BFD
import dralalio.launcher.analytics.singular.SingularSessionReportWorker
import dralalio.launcher.backend.analytics.singular.model.AnalyticsConsent
import dralalio.launcher.backend.analytics.singular.model.SingularConsentContext
import dralalio.launcher.backend.analytics.singular.model.SingularInstallReferrer
import dralalio.launcher.backend.analytics.singular.model.SingularRequest
import dralalio.launcher.backend.analytics.singular.model.SingularRequestContext
import dralalio.launcher.backend.analytics.singular.model.SingularSessionParameters
import dralalio.launcher.play_store.ReferrerDetails
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import org.koin.core.component.KoinComponent
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days

/**
 * preferences is not kept as a property; it only backs the two delegated fields.
 */
class SingularSessionReporter(
    preferences: SharedPreferences,
    val context: Context,
    val scope: CoroutineScope,
    val packageManager: PackageManager,
    val client: SingularClient,
    val analyticsSettings: AnalyticsSettings,
    val identityProvider: IdentityProvider,
    val workScheduler: WorkScheduler,
    val installReferrerSource: InstallReferrerSource,
    val sessionGate: SessionGate,
    val consentRepository: ConsentRepository
) : KoinComponent {

    /** The application's context (the reporter's context when it has none). */
    @JvmField
    val appContext: Context = context.applicationContext ?: context

    /**
     * Created on first use in buildRequestContext and then reused for every later request.
     */
    val appSetIdClient by lazy {
        AppSet.getClient(context)
    }

    /**
     * Milliseconds since the epoch, written by scheduleDailySessionReport; while it is null,
     * isReportDue returns false.
     */
    private var firstInstallTimestamp: Long? by InstallTimeStore(preferences, "dralalio.launcher.key.SITS", null)
    /**
     * Holds a UUID as text; buildRequestContext reads it and rewrites it while holding the
     * reporter's lock.
     */
    private var singularDeviceIdString: String? by StringPreference(preferences, "dralalio.launcher.key.SDID", null, 3)

    companion object {
        @JvmStatic
        fun reportEvent(reporter: SingularSessionReporter, eventName: String) {
            val eventType = SingularEventType.DEFAULT
            // reportEvent returns at once because the send runs in the reporter's scope, so a
            // failure goes to that scope rather than to the caller.
            reporter.scope.launch {
                sendSingularEvent(reporter, eventName, eventType, eventType)
            }
        }
    }

    suspend fun scheduleDailySessionReport() {
        // Each call overwrites the stored time, so the 14-day window in isReportDue starts again
        // from this moment.
        firstInstallTimestamp = System.currentTimeMillis()
        val constraints = iA7vEIuGpHoM3Kf6MHCmScU3w0BFD(2, 10)
        val unit = TimeUnit.DAYS
        // The periodic request has a one-day period; the chained builder calls receive one day,
        // the constraints and one hour, in that order.
        val periodicRequest = PeriodicWorkRequest.Builder(SingularSessionReportWorker::class.java, 1L, unit)
            .I7nIhTYv0owlWRTC6ZCUH5Aw(1L, unit)
            .QJBaNnqZ2zgJUzexykINyD(constraints)
            .Wi7PASgBlVe5z(1L, TimeUnit.HOURS)
            .build()
        workScheduler.enqueue(WorkName.SNG_DAILY_SESSION_REPORT, periodicRequest)
    }

    suspend fun <T> sendRequest(
        name: String,
        descriptor: SingularDescriptor,
        serializer: KSerializer<T>
    ) {
        // Request path: attribution/<name>
        val pathBuilder = PathBuilder()
        applyBasePath(pathBuilder, false)
        pathBuilder.append("attribution")
        pathBuilder.append(name)
        val path = pathBuilder.build()
        val context = buildRequestContext()

        // Both consent values are read when the request is built, so the request carries the
        // current state and not the state at scheduling.
        val lastModelConsent = consentRepository.consentSource.consentStateHolder.state.value
        val stickyModelConsent = consentRepository.stickyConsentStore.consentStateHolder.state.value

        // A missing sticky consent is only logged; the request still goes out with a null sticky
        // entry.
        if (stickyModelConsent == null) {
            logException(
                IllegalStateException("sticky consent should have been initialized")
            )
        }

        val lastDTOConsent = AnalyticsConsent(
            lastModelConsent.marketingEnabled,
            lastModelConsent.analyticsEnabled
        )
        val stickyDTOConsent = stickyModelConsent?.let {
            AnalyticsConsent(
                it.marketingEnabled,
                it.analyticsEnabled
            )
        }

        val consentContext = SingularConsentContext(
            stickyDTOConsent,
            lastDTOConsent
        )

        val singularRequest = SingularRequest<SingularDescriptor>(
            descriptor,
            context,
            consentContext
        )
        // The request is typed on SingularDescriptor, while its serializer is built for T, so this
        // cast makes the two types match for client.send.
        @Suppress("UNCHECKED_CAST")
        val requestSerializer =
            SingularRequest.serializer(serializer) as KSerializer<SingularRequest<SingularDescriptor>>
        val httpCall = client.send(
            path,
            singularRequest,
            requestSerializer
        )
        // execute is a blocking call, so it runs on the IO dispatcher instead of the caller's
        // thread.
        withContext(Dispatchers.IO) {
            httpCall.execute()
        }
    }

    // Reports are only due within 14 days after the daily report was scheduled
    fun isReportDue(): Boolean {
        // If scheduling happened at time t, reports are due while now < t + 1,209,600,000 ms.
        return firstInstallTimestamp?.let { installEpoch ->
            System.currentTimeMillis() < 14.days.inWholeMilliseconds + installEpoch
        } ?: false
    }

    suspend fun sendSession(isExceptionEvent: Boolean) {
        // Exception events skip the 14-day check and are always sent.
        if (!isExceptionEvent && !isReportDue()) {
            return
        }
        // Waits on the gate before any referrer, package or identifier lookups start.
        sessionGate.awaitReady()
        val installDetails: ReferrerDetails? = withContext(Dispatchers.IO) {
            installReferrerSource.getReferrerDetails()
        }
        val packageInfo = withContext(Dispatchers.IO) {
            packageManager.getPackageInfo(context.packageName, 0)
        }

        // The install begin time from the referrer wins over the package manager's install time
        val newFirstInstallTimestamp = if (installDetails != null) {
            installDetails.installBeginTimestampSeconds
        } else {
            // Package times are in milliseconds, so integer division truncates them to seconds;
            // 5,999 ms becomes 5.
            packageInfo.firstInstallTime / 1000L
        }

        // The last update time always comes from the package manager, even when referrer data
        // exists.
        val lastUpdateTimestamp = packageInfo.lastUpdateTime / 1000L

        val referrer = if (installDetails != null) {
            // Records when the referrer data was used, in seconds; all four referrer values are
            // sent as strings.
            val apiCallTimestamp = System.currentTimeMillis() / 1000L
            SingularInstallReferrer(
                installDetails.installBeginTimestampSeconds.toString(),
                installDetails.referrer,
                installDetails.clickTimestampSeconds.toString(),
                apiCallTimestamp.toString()
            )
        } else {
            null
        }
        // The list of installed applications is part of every session body.
        val installedApplications = collectInstalledApplications(packageManager)
        val body = SingularSessionParameters(
            isExceptionEvent,
            newFirstInstallTimestamp,
            lastUpdateTimestamp,
            installedApplications,
            referrer
        )
        val serializer = SingularSessionParameters.serializer()
        sendRequest(
            name = "session",
            descriptor = body,
            serializer = serializer
        )
    }

    suspend fun buildRequestContext(): SingularRequestContext {
        val advertisingIdInfo = withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }
        val appSetIdInfo = appSetIdClient.appSetIdInfo.await()
        val identity = identityProvider.fetchIdentity()
        val advertisingId = advertisingIdInfo.id
        val appSetId = appSetIdInfo.id

        // Reuse the stored device id, or create and store a new one if missing or invalid
        val deviceId = synchronized(this) {
            val storedId = singularDeviceIdString
            val parsedId = if (storedId != null) {
                try {
                    UUID.fromString(storedId)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
            // A null value, or stored text such as "abc" that fails to parse, is replaced by a new
            // random UUID. The lock keeps two concurrent calls from storing different ids.
            parsedId ?: UUID.randomUUID().also {
                singularDeviceIdString = it.toString()
            }
        }

        val locale = Locale.getDefault()
        val language = locale.language
        // Empty locale fields get placeholders: a locale with no language or country yields
        // "zz_XX", while "en" with "US" yields "en_US".
        val languageCode = if (language.length == 0) "zz" else language
        val country = locale.country
        val countryCode = if (country.length == 0) "XX" else country
        val localeTag = languageCode + "_" + countryCode
        // Uses the platform build ID, for example "Build/" followed by Build.ID.
        val buildId = "Build/" + Build.ID
        val identityId = identity?.id
        return SingularRequestContext(advertisingId, appSetId, deviceId, localeTag, buildId, identityId)
    }
}
