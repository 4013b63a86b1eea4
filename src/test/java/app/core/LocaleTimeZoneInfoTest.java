/*
 * Swaps the JVM's default locale and time zone, reads them back through LocaleTimeZoneInfo and
 * restores the old defaults.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/** The measurement locale tag and UTC offset come from the device's locale and time zone. */
public class LocaleTimeZoneInfoTest {
    @Test
    public void readsLocaleTagAndOffsetInMinutes() {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // The defaults are JVM-wide, so the finally restores them even when an assert fails,
        // keeping later tests unaffected.
        try {
            Locale.setDefault(new Locale("pt", "BR"));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            LocaleTimeZoneInfo info = new LocaleTimeZoneInfo(new ComponentHost());
            assertEquals("pt-br", info.getLocale());
            // Asia/Kolkata is UTC+5:30, so the offset is 5 * 60 + 30 = 330 minutes.
            assertEquals(330L, info.getUtcOffsetMinutes());
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }
}
