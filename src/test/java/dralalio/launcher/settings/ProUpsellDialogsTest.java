/*
 * Checks two Pro upsell paths on the Productivity screen. The folders row opens an explanation
 * dialog with a create-folder button and a looping animation, whose linked text opens the Pro
 * benefits list; that list's neutral button opens an https page. Tapping the home events row, a
 * Pro switch, shows the Pro feature discovered sheet, and its positive button starts
 * PurchaseProActivity. Rows are found through SettingsScreensTest.row, and dialogs through
 * ShadowAlertDialog.
 */
package dralalio.launcher.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.widget.ListView;

import com.airbnb.lottie.LottieAnimationView;

import app.core.ActionSpan;
import app.core.ActivityTracker;
import app.core.InitStatus;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Features screen's Pro upsells: the pop-ups and folders entry explains folders, whose link lists the
 * folder Pro benefits, whose Learn more opens the help article; a Pro switch turned on shows the Pro feature discovered sheet, which offers Pro.
 */
@RunWith(RobolectricTestRunner.class)
public class ProUpsellDialogsTest {
    @Test
    public void theFoldersEntryExplainsFoldersAndItsLinkShowsTheProBenefits() {
        Context context = RuntimeEnvironment.getApplication();
        // The ready state is set in the default preferences before the activity is built.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_category_productivity)).performClick();

        // Tapping the folders row shows the explanation dialog, not a folder screen.
        SettingsScreensTest.row(settings, context.getString(R.string.pref_folders_title)).performClick();
        AlertDialog explanation = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.pop_up_explanation_title), shadowOf(explanation).getTitle().toString());
        // The positive button carries the create-folder label.
        assertEquals(context.getString(R.string.pop_up_folder_create), explanation.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Its animation loads, set to repeat (Robolectric's animator counts an endless repeat as one).
        LottieAnimationView animation = explanation.findViewById(R.id.animation_view);
        // The animation composition loads asynchronously, so its repeat count is checked only
        // after it is set.
        TestApps.idleUntil(() -> animation.getComposition() != null);
        assertNotEquals(0, animation.getRepeatCount());

        Spanned message = (Spanned) shadowOf(explanation).getMessage();
        // The first ActionSpan in the message is the link, and its covered text must be the
        // show-Pro-benefits label.
        ActionSpan link = message.getSpans(0, message.length(), ActionSpan.class)[0];
        assertEquals(context.getString(R.string.pop_up_button_button_show_pro_benefits),
                message.subSequence(message.getSpanStart(link), message.getSpanEnd(link)).toString());
        // The span is clicked with the message view as the widget, as a tap on the link would.
        link.onClick(explanation.findViewById(android.R.id.message));
        // Idling shows the dialog the click posted, which then becomes the latest dialog.
        ShadowLooper.idleMainLooper();

        AlertDialog benefits = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView rows = benefits.getListView();
        String[] expected = context.getResources().getStringArray(R.array.pro_benefits);
        // One list row per pro_benefits entry, with the first row matching the first entry.
        assertEquals(expected.length, rows.getAdapter().getCount());
        assertEquals(expected[0], rows.getAdapter().getItem(0).toString());
        // Its Learn more opens the help article in the browser.
        benefits.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling runs the work the button posted before the started activity is read.
        ShadowLooper.idleMainLooper();
        // The help page is started through the application, so it is read from the application's
        // shadow.
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        // Only the https scheme is checked, not the address.
        assertEquals("https", help.getData().getScheme());
    }

    @Test
    public void aProSwitchShowsTheFeatureDiscoveredSheetWhichOffersPro() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_category_productivity)).performClick();

        // This test sets no Pro status; tapping the Pro home events row shows the discovered sheet
        // instead of turning it on.
        SettingsScreensTest.row(settings, context.getString(R.string.pref_calendar_home_events_title_v2)).performClick();
        AlertDialog discovered = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.pro_feature_discovered), shadowOf(discovered).getTitle().toString());
        // The sheet lists the same number of benefits as the pro_benefits array.
        assertEquals(context.getResources().getStringArray(R.array.pro_benefits).length, discovered.getListView().getAdapter().getCount());
        discovered.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The purchase screen is started from the settings activity, so it is read from that
        // activity's shadow.
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
