/*
 * Checks two notification switches on the Productivity screen. Without notification access, the
 * summary switch shows the notification onboarding dialog, which opens the listener settings, and
 * the dots switch shows a dialog that opens the notification settings. With access given through
 * the secure setting and a connected NotificationListener, a checked summary switch turns off when
 * tapped. The second test resets the setting and the listener afterwards, even if it fails.
 */
package dralalio.launcher.settings;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Switch;

import androidx.core.app.NotificationManagerCompat;

import app.core.ActivityTracker;
import app.core.InitStatus;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.TestNotifications;
import dralalio.launcher.ui.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Features screen's notification switches ask for what they need through the notification prompts. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPromptsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: initialisation marked ready and leftover tracked activities removed.
     */
    @Before
    public void acceptTerms() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
    }

    @Test
    public void theSummarySwitchAsksForNotificationAccessAndTheDotsSwitchForTheSystemsDots() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_category_productivity)).performClick();

        // Without notification access, tapping the summary switch shows the onboarding dialog
        // instead of switching.
        SettingsScreensTest.row(settings, context.getString(R.string.notification_summary)).performClick();
        AlertDialog access = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.notification_onboarding_title), shadowOf(access).getTitle().toString());
        access.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in place; the get that follows takes it, so the later check sees
        // only the dots intent.
        TestApps.idleUntil(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(settings.getApplication()).getNextStartedActivity().getAction());

        // The dots switch asks for the system's notification dots and opens the notification
        // settings screen.
        SettingsScreensTest.row(settings, context.getString(R.string.pref_notification_previews_title_v2)).performClick();
        AlertDialog dots = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.notification_dots_enable_title_short), shadowOf(dots).getTitle().toString());
        dots.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_NOTIFICATION_SETTINGS, shadowOf(settings.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void theSummarySwitchTurnsOffWithNotificationAccess() {
        // Listing this app's NotificationListener in enabled_notification_listeners gives the app
        // notification access.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        // A connected listener is set up through TestNotifications; it is disconnected in finally.
        NotificationListener listener = TestNotifications.connect();
        try {
            // commit() writes synchronously, so the activity built next reads the summary as
            // enabled.
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit();
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            SettingsScreensTest.row(settings, context.getString(R.string.pref_category_productivity)).performClick();
            String title = context.getString(R.string.notification_summary);
            // With access and the preference both on, the switch starts checked.
            assertTrue(((Switch) SettingsScreensTest.row(settings, title)).isChecked());
            SettingsScreensTest.row(settings, title).performClick();
            // Idling runs the work the click posted before the switch is read again.
            shadowOf(Looper.getMainLooper()).idle();
            // The row is looked up again after the click, so its current state is read.
            assertFalse(((Switch) SettingsScreensTest.row(settings, title)).isChecked());
        } finally {
            // Disconnecting here keeps the connected listener from carrying into later tests.
            listener.onListenerDisconnected();
            // androidx keeps the access it last read while the setting is unset: it is read once more, taken back.
            Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", "");
            NotificationManagerCompat.getEnabledListenerPackages(context);
        }
    }
}
