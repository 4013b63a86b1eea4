package app.core

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Works out the consent region from the user's country that the launcher detected (CountryDetector,
 * stored as USER_COUNTRY), else the country of the SIM, else of the mobile network, else of the
 * device locale.
 */
class ConsentRegionProvider(private val context: Context) {

    /** The consent region now ([getConsentRegion]), as a preference-like source is read. */
    fun get(): ConsentRegion = getConsentRegion()

    fun getConsentRegion(): ConsentRegion {
        val country = currentCountry() ?: return ConsentRegion.UNKNOWN
        return if (country in GDPR_COUNTRIES) ConsentRegion.GDPR else ConsentRegion.REST_OF_WORLD
    }

    private fun currentCountry(): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val detected = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString("dralalio.launcher.key.USER_COUNTRY", null)?.substringBefore('|')
        val candidates = listOf(
            detected,
            telephony?.simCountryIso,
            telephony?.networkCountryIso,
            Locale.getDefault().country,
        )
        return candidates.firstOrNull { !it.isNullOrBlank() }?.uppercase(Locale.ROOT)
    }

    private companion object {
        /** EU member states, the other EEA states (IS, LI, NO), the United Kingdom and Switzerland. */
        val GDPR_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH",
        )
    }
}
