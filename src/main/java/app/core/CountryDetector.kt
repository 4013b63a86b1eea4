/*
 * Finds the device's country by trying the billing configuration, then the SIM, then the mobile
 * network, then the default time zone's region, and stores the first hit as a
 * "code|method|timestamp" preference string. refresh starts a new detection in the supplied scope
 * unless the stored value came from Google Play services. A failed detection falls back to reading
 * the stored value. On construction the detector registers itself with the billing source's
 * listeners.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.icu.util.TimeZone
import android.telephony.TelephonyManager
import dralalio.launcher.util.CountryDetectionMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

internal class CountryDetector(
    prefs: SharedPreferences,
    private val context: Context,
    private val scope: CoroutineScope,
    private val billingSource: BillingSource,
) : CountryRefresher,
    CountryCollector {

    companion object {
        private val CACHE_TTL = 5.seconds

        /**
         * Only two-letter alphabetic values pass: "us" becomes "US", while "usa", "u1" or null
         * give null. Locale.ENGLISH keeps uppercasing the same on every device locale.
         */
        private fun normalizeCountryCode(value: String?): CountryCode? =
            value?.takeIf { it.length == 2 && it.all(Char::isLetter) }?.uppercase(Locale.ENGLISH)?.let { CountryCode(it) }
    }

    private val telephonyManager by lazy<TelephonyManager?> { context.getSystemService(TelephonyManager::class.java) }

    // Stored as "code|method|timestamp".
    private var persistedUserCountrySerialized: String? by StringPreference(prefs, "dralalio.launcher.key.USER_COUNTRY", null, 3)

    /**
     * The cast requires the concrete BillingSourceImpl; any other BillingSource throws
     * ClassCastException here.
     */
    init {
        (billingSource as BillingSourceImpl).listeners.register(this)
    }

    private fun readPersistedCountry(): DetectedCountry? {
        val data = persistedUserCountrySerialized ?: return null

        val parts = data.split("|")
        if (parts.size != 3) {
            IllegalArgumentException("Invalid serialization format").reportNonFatal()
            return null
        }

        // The code part is not re-validated on read; updateCountry writes only normalized codes.
        val code = CountryCode(parts[0])

        // The method is matched by its serialized form. An unknown form is logged rather than
        // reported, and the whole stored value is then treated as missing.
        val method = CountryDetectionMethod.values().firstOrNull { it.serialized == parts[1] }
        if (method == null) {
            DetectionLogger.logUnknownMethod(parts[1])
            return null
        }

        val timestamp = parts[2].toLongOrNull()
        if (timestamp == null) {
            IllegalArgumentException("Invalid timestamp in format").reportNonFatal()
            return null
        }

        return DetectedCountry(code = code, method = method, timestamp = timestamp)
    }

    private suspend fun detectFromSim(): CountryCode? = withContext(Dispatchers.IO) {
        normalizeCountryCode(telephonyManager?.simCountryIso)
    }

    private suspend fun detectFromNetwork(): CountryCode? = withContext(Dispatchers.IO) {
        normalizeCountryCode(telephonyManager?.networkCountryIso)
    }

    private suspend fun detectFromBilling(): CountryCode? =
        withContext(Dispatchers.Main) {
            // The billing lookup runs on the main dispatcher, while the SIM and network reads run
            // on IO.
            normalizeCountryCode(billingSource.achieveBillingConfigSync()?.countryCode)
        }

    /**
     * The order of checks sets the priority, and the first non-null result wins.
     */
    private suspend fun detectCountry(): DetectedCountry? {
        detectFromBilling()?.let {
            return DetectedCountry(it, CountryDetectionMethod.GOOGLE_PLAY_SERVICES)
        }

        detectFromSim()?.let {
            return DetectedCountry(it, CountryDetectionMethod.SIM)
        }

        detectFromNetwork()?.let {
            return DetectedCountry(it, CountryDetectionMethod.NETWORK)
        }

        val region = try {
            TimeZone.getRegion(TimeZone.getDefault().id)
        } catch (e: IllegalArgumentException) {
            null
        }
        // A zone with no country, such as one whose region is "001", fails the letter check and
        // gives null.
        val fallback = normalizeCountryCode(region)

        if (fallback != null) {
            return DetectedCountry(fallback, CountryDetectionMethod.TIME_ZONE)
        }

        RuntimeException("Unable to detect country from billing, SIM, network or time zone").reportNonFatal()
        return null
    }

    // Detects the country and persists it; falls back to the persisted value when detection fails.
    private suspend fun updateCountry(): DetectedCountry? {
        val freshValue = detectCountry() ?: return readPersistedCountry()
        // For example, code "DE" serializes as "DE|", then the method's serialized form, "|" and
        // the timestamp.
        val serialized = "${freshValue.code.value}|${freshValue.method.serialized}|${freshValue.timestamp}"
        persistedUserCountrySerialized = serialized
        return freshValue
    }

    override fun refresh() {
        // Detection also starts when nothing is stored or the stored string can't be parsed. The
        // result of updateCountry is not used here.
        if (readPersistedCountry()?.method != CountryDetectionMethod.GOOGLE_PLAY_SERVICES) {
            scope.launch { updateCountry() }
        }
    }

    override suspend fun onItemsChanged(items: Collection<*>) = Unit
}
