package app.core

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import kotlinx.coroutines.tasks.await

class ConsentManager(context: Context) {
    /**
     * Sets the consent mode with analytics and ads both granted or both denied; the step it
     * gives runs its follow-up once that is done (at once, as setting it does not wait).
     */
    fun initHandle(granted: Boolean): ConsentStep {
        setConsent(granted, granted)
        return ConsentStep()
    }

    val tracker: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun setConsent(analytics: Boolean, ads: Boolean) {
        val CONSENT_STATUSES = mutableMapOf<ConsentType, ConsentStatus>()
        // The ads flag drives all three ad consent types, while analytics controls only analytics
        // storage.
        CONSENT_STATUSES[ConsentType.AD_STORAGE] = if (ads) GRANTED else DENIED
        CONSENT_STATUSES[ConsentType.ANALYTICS_STORAGE] = if (analytics) GRANTED else DENIED
        CONSENT_STATUSES[ConsentType.AD_USER_DATA] = if (ads) GRANTED else DENIED
        CONSENT_STATUSES[ConsentType.AD_PERSONALIZATION] = if (ads) GRANTED else DENIED
        tracker.setConsent(CONSENT_STATUSES)
        // Revoking analytics also clears data already collected; granting never resets anything.
        if (!analytics) tracker.resetAnalyticsData()
    }

    suspend fun getAppInstanceId(): Result<String> {
        // Any exception while awaiting the instance id is returned as a failure instead of thrown.
        return try {
            Result.success(tracker.appInstanceId.await())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/** A consent step that is done: [then] runs the follow-up now. */
class ConsentStep {
    fun then(next: (Any?) -> Any?) {
        next(Unit)
    }
}
