/*
 * Checks that tapping the hearing aids switch on the Productivity screen, with its preference off,
 * leaves both off and instead shows a permission explanation that names nearby devices. That
 * dialog's positive button then requests exactly BLUETOOTH_CONNECT. Rows are found through
 * SettingsScreensTest.row.
 */
package dralalio.launcher.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;

import app.core.ActivityTracker;
import app.core.InitStatus;

import dralalio.launcher.R;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyDevicesTest {

    @Test
    public void theHearingAidsSwitchAsksForTheNearbyDevicesPermissionFirst() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        String key = "dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION";
        // Starting from false means a tap would normally turn the switch on, so an unchanged value
        // shows the permission came first.
        prefs.edit().putBoolean(key, false).apply();
        ActivityTracker.activities.clear();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_category_productivity)).performClick();

        // The row found by title is itself the Switch.
        Switch aids = (Switch) SettingsScreensTest.row(settings, context.getString(R.string.music_apps_use_hearing_aids));
        aids.performClick();
        assertFalse(aids.isChecked());
        // The default of true makes the assertion fail unless false is actually stored.
        assertFalse(prefs.getBoolean(key, true));
        // The explanation dialog may appear after the click returns, hence the wait.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains(context.getString(R.string.permission_details_nearby_devices)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The permission request follows the positive click asynchronously; the wait ends once one
        // is recorded.
        TestApps.idleUntil(() -> shadowOf(settings).getLastRequestedPermission() != null);
        // The request asks for exactly one permission, BLUETOOTH_CONNECT.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, shadowOf(settings).getLastRequestedPermission().requestedPermissions);
    }
}
