/*
 * Toggles feature switches and analytics consent in the started application's default preferences,
 * then polls until the stored feature user property matches. The property lists the names of the
 * switches that are on, without their key prefix, joined by commas. Turning one switch off drops
 * its name, and withdrawing consent removes the stored value.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The enabled-features user property, synced from the start tasks: the feature switches that are
 * on are reported while analytics is allowed, and the stored value goes when it is turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class EnabledFeaturesPropertyTest {
    @Test
    public void theSwitchesThatAreOnAreReportedWithConsent() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // This is the application's own consent instance from the global Koin graph, not one built
        // for the test.
        AnalyticsConsentContract consent = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(AnalyticsConsentContract.class), null, null);
        String key = "dralalio.launcher.key.FEATURE_USER_PROPERTY";

        // apply writes in the background, so results are checked by polling rather than straight
        // away.
        prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true)
                .putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).apply();
        consent.setAnalyticsEnabled(true);
        // idleUntil keeps running queued work until the property reads as expected.
        TestApps.idleUntil(() -> "WEATHER_ENABLED,SHOW_BATTERY".equals(prefs.getString(key, null)));
        assertEquals("WEATHER_ENABLED,SHOW_BATTERY", prefs.getString(key, null));

        // With weather off, its name drops out and only SHOW_BATTERY is left.
        prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", false).apply();
        TestApps.idleUntil(() -> "SHOW_BATTERY".equals(prefs.getString(key, null)));
        assertEquals("SHOW_BATTERY", prefs.getString(key, null));

        // Withdrawing consent removes the stored property entirely, rather than leaving the last
        // list in place.
        consent.setAnalyticsEnabled(false);
        TestApps.idleUntil(() -> prefs.getString(key, null) == null);
        assertNull(prefs.getString(key, null));
    }
}
