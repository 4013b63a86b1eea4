package dralalio.launcher.analytics.consent

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import dralalio.launcher.core.LauncherWorker

/**
 * Sends the user's consent (ConsentSyncManager.persistConsent enqueues it) to the consent server.
 * This build has no consent server, so the consent is never recorded there: the work fails, and
 * ConsentSyncManager.confirmServerConsent is never reached.
 */
class GdprConsentSyncWorker(context: Context, params: WorkerParameters) : LauncherWorker(context, params) {

    override suspend fun work(): Result {
        val sessionUserId = inputData.getString("param_session_user_id")
        val isGdprUser = inputData.getBoolean("param_is_gdpr_user", false)
        val consentGiven = inputData.getBoolean("param_consent_given", false)
        val marketingConsentGiven = inputData.getBoolean("param_marketing_consent_given", false)
        Log.w(
            "GdprConsentSync",
            "No consent server in this build: consent of $sessionUserId not sent " +
                "(gdpr=$isGdprUser, consent=$consentGiven, marketing=$marketingConsentGiven)",
        )
        return Result.failure()
    }
}
