/*
 * Schedules a background job that sends the user's consent choices to a server, and keeps a stored
 * flag recording whether the server has confirmed a consent grant. persistConsent clears the flag,
 * builds a one-time job that needs a network connection and starts after a 10-second delay,
 * attaches a user id and the consent values, and enqueues it under one unique name.
 * confirmServerConsent later sets the flag only for a granted consent whose id matches the current
 * app instance id.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import java.util.UUID
import java.util.concurrent.TimeUnit

class ConsentSyncManager(
    context: Context,
    preferences: SharedPreferences,
    private val services: InitHandle,
    private val remoteApi: ConsentManager,
) {
    companion object {
        private const val SYNC_WORK_NAME = "GdprConsentSync"
    }

    /**
     * Stored through the preference delegate and read by isConsentSynced. It is reset on every
     * persistConsent call, so a confirmation for earlier choices does not count for new ones.
     */
    private var serverNotifiedAboutGdprConsentGranted by preferences.booleanPreference(
        "dralalio.launcher.key.ANALYTICS_SERVER_NOTIFIED_ABOUT_GDPR_CONSENT_GRANTED",
        false
    )

    /** True once the server confirmed the consent grant for the current app instance id. */
    val isConsentSynced: Boolean
        get() = serverNotifiedAboutGdprConsentGranted

    /**
     * The WorkManager instance is looked up on first use rather than when the object is built.
     */
    private val workManagerLazy = lazy {
        WorkManager.getInstance(context)
    }

    suspend fun persistConsent(personalConsent: Boolean, marketingConsent: Boolean, isGdprUser: Boolean) {
        ShortcutLogHolder.logger.reset()
        ShortcutLogHolder.logger.log("Attempting to persist consent (personalConsent=$personalConsent, marketingConsent=$marketingConsent)")

        // Cleared before enqueuing, so isConsentSynced reads false until confirmServerConsent
        // matches the new submission.
        serverNotifiedAboutGdprConsentGranted = false

        val requestBuilder = OneTimeWorkRequestBuilder<GdprConsentSyncWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(10L, TimeUnit.SECONDS)
        // Without an app instance id, a locally persisted anonymous id is used instead
        val sessionUserId = remoteApi.getAppInstanceId().getOrNull() ?: run {
            // Reuses the stored anonymous id, and creates and stores a random UUID only when none
            // exists, so repeated calls send the same "anon-" id.
            val anonymousId = services.anonymousId
                ?: UUID.randomUUID().toString().also { services.anonymousId = it }
            "anon-$anonymousId"
        }
        val request = requestBuilder
            .setInputData(
                workDataOf(
                    "param_session_user_id" to sessionUserId,
                    "param_is_gdpr_user" to isGdprUser,
                    "param_consent_given" to personalConsent,
                    "param_marketing_consent_given" to marketingConsent,
                )
            )
            .build()
        val workManager = workManagerLazy.value
        // With APPEND_OR_REPLACE, the new request runs after any pending sync of the same name,
        // and replaces that chain if it failed or was cancelled.
        workManager.enqueueUniqueWork(SYNC_WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)

        ShortcutLogHolder.logger.reset()
        ShortcutLogHolder.logger.log("Sync enqueued")
    }

    suspend fun confirmServerConsent(appInstanceId: String, consentGranted: Boolean) {
        // A refusal leaves the flag as it is.
        if (!consentGranted) {
            return
        }
        val currentInstanceId = remoteApi.getAppInstanceId().getOrNull()
        // Flag the server as notified only when the confirmed id is the current app instance id
        if (currentInstanceId != null && appInstanceId == currentInstanceId) {
            ShortcutLogHolder.logger.reset()
            ShortcutLogHolder.logger.log("Consent grant was recorded to server")
            serverNotifiedAboutGdprConsentGranted = true
        }
    }
}
