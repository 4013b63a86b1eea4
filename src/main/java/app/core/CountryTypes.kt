package app.core

import android.util.Log
import dralalio.launcher.util.CountryDetectionMethod

// Types of the user-country detection (CountryDetector).

/** An ISO 3166 two-letter country code in upper case, e.g. "US". */
data class CountryCode(val value: String)

/** A detected country, how it was found and when (epoch millis). */
data class DetectedCountry(
    val code: CountryCode,
    val method: CountryDetectionMethod,
    val timestamp: Long = System.currentTimeMillis(),
)

/** Re-reads something when the billing connection is (re)established. */
interface CountryRefresher {
    fun refresh()
}

/** Told when the store's purchases change. */
interface CountryCollector {
    suspend fun onItemsChanged(items: Collection<*>)
}

/** The store's billing configuration: the country of the user's store account. */
class BillingConfigInfo(val countryCode: String?)

/** The billing connection, as far as country detection needs it. */
interface BillingSource {
    /** The billing configuration, or null when billing can't give one. Call on the main thread. */
    fun achieveBillingConfigSync(): BillingConfigInfo?
}

/** Logs of the country detection. */
object DetectionLogger {
    fun logUnknownMethod(method: String) {
        Log.w("CountryDetector", "Unknown country detection method '$method'")
    }
}

/** Reports an error that does not stop the app. */
fun Throwable.reportNonFatal() {
    ErrorLogger.logError(this)
}
