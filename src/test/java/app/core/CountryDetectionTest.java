/*
 * Runs the application start under a fixed default time zone, and in one test a fixed locale, then
 * waits until the detected country is stored in the default preferences. It checks the stored
 * country code and detection method. The stored value ends with a '|' and digits, which the tests
 * strip before comparing. Without a SIM country the time zone decides, and the consent region
 * follows it. With a SIM country set, the SIM wins over the time zone.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.telephony.TelephonyManager;

import dralalio.launcher.ui.TestApps;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The launcher's start detects the user's country, from the SIM when it has one, else here from
 * the time zone (no billing or network country), and the consent region follows it rather than
 * the device's language.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryDetectionTest {
    /**
     * Captured when the test instance is created and restored after each test, because the tests
     * change state that the whole process shares.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // Both the java.util and the ICU default zones are set, so code reading either one sees
        // the same zone.
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(zone.getID()));
        Locale.setDefault(locale);
    }

    @Test
    public void theStartDetectsTheCountryThatDecidesTheConsentRegion() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Europe/Berlin"));
        // A US locale means a German result can only come from the time zone, not from the
        // language.
        Locale.setDefault(Locale.US);
        Context context = RuntimeEnvironment.getApplication();
        String key = "dralalio.launcher.key.USER_COUNTRY";
        // Detection finishes after the start returns, so the test keeps idling until the key
        // exists.
        TestApps.idleUntil(() -> context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, null) != null);

        // The regex removes only a trailing '|' plus digits, so for example 'DE|time_zone|123'
        // becomes 'DE|time_zone'.
        assertEquals("DE|time_zone", context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, null).replaceAll("\\|[0-9]+$", ""));
        // The region is GDPR, matching the German time zone, even though the locale is US.
        assertEquals(ConsentRegion.GDPR, new ConsentRegionProvider(context).getConsentRegion());
    }

    @Test
    public void theStartDetectsTheCountryFromTheSim() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Europe/Berlin"));
        Context context = RuntimeEnvironment.getApplication();
        // The SIM is given the lowercase code 'fr', and it is expected back uppercased as 'FR'.
        Shadows.shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("fr");
        String key = "dralalio.launcher.key.USER_COUNTRY";
        TestApps.idleUntil(() -> context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, null) != null);

        assertEquals("FR|sim", context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, null).replaceAll("\\|[0-9]+$", ""));
    }
}
