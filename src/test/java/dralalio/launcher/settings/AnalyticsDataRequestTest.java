package dralalio.launcher.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, Advanced, Request my analytics data: the request dialog sends the request, which can't
 * reach the server, and the server error is shown under the request's title.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsDataRequestTest {
    @Test
    public void aDataRequestEndsInTheServerErrorUnderItsTitle() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_advanced)).performClick();

        String title = context.getString(R.string.analytics_request_data);
        SettingsScreensTest.row(settings, title).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null
                && context.getString(R.string.error_no_server_connection).equals(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage())));

        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(title, shadowOf(error).getTitle().toString());
        // Beside it, the error's header image (no internet connection), loaded once it shows.
        TestApps.idleUntil(() -> ((ImageView) error.findViewById(android.R.id.icon)).getDrawable() instanceof GradientDrawable);
        assertEquals(R.drawable.ic_ip_act_no_internet_connection, shadowOf(((ImageView) error.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
        // The request dialog showed its progress and closed when the request was done.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        Dialog request = ShadowDialog.getShownDialogs().get(0);
        assertEquals(title, shadowOf((AlertDialog) request).getTitle().toString());
        assertEquals(false, request.isShowing());
    }
}
