/*
 * Runs CountryDetector directly on its own preferences file with a SIM country set. It checks that
 * the stored value starts with the uppercased code and the 'sim' method. The detector gets an
 * unconfined scope and a BillingSourceImpl, and the test polls for up to five seconds for the
 * value to appear.
 */
package app.core

import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryDetectorTest {

    /** Without billing, the SIM's country is detected and stored as "code|method|time". */
    @Test
    fun simCountryIsDetectedAndStored() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso("de")
        val prefs = context.getSharedPreferences("country-test", Context.MODE_PRIVATE)
        val detector = CountryDetector(prefs, context, CoroutineScope(Dispatchers.Unconfined), BillingSourceImpl())

        // refresh only starts detection, and the result reaches preferences later.
        detector.refresh()
        val deadline = System.currentTimeMillis() + 5000
        while (prefs.getString("dralalio.launcher.key.USER_COUNTRY", null) == null &&
            System.currentTimeMillis() < deadline) {
            // Idling the main looper runs any callbacks posted to it, and the short sleep gives
            // other threads time before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val stored = prefs.getString("dralalio.launcher.key.USER_COUNTRY", null)!!.split("|")
        // Only the first two fields are compared, because the third changes from run to run.
        assertEquals(listOf("DE", "sim"), stored.take(2))
    }
}
