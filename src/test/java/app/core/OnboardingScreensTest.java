package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * When the launcher starts for the first time where analytics need consent, the privacy prompt,
 * the value explainer and the value-prop screener go over home; the explainer plays and then
 * leaves, and the prompt stores the user's analytics choice; the screener leaves once the user
 * continues with a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {
    @Test
    public void thePromptExplainerAndScreenerGoOverHome() {
        // Home screens earlier tests left running (Robolectric never destroys them) are done with.
        ActivityTracker.INSTANCE.forEachActivity(activity -> {
            ((Activity) activity).finish();
            return null;
        });
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_explainer") != null);
        assertNotNull(fragments.findFragmentByTag("onboarding_value_prop_screener"));

        // The explainer shows its video; the video can't load here, so it ends, hands over and leaves.
        ViewGroup explainer = (ViewGroup) fragments.findFragmentByTag("onboarding_value_explainer").requireView();
        TestApps.idleUntil(() -> explainer.getChildCount() > 0);
        assertEquals(SurfaceView.class, explainer.getChildAt(0).getClass());
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_explainer") == null);

        // The user leaves the usage data out and continues.
        AlertDialog prompt = (AlertDialog) ((DialogFragment) fragments.findFragmentByTag("onboarding_privacy_prompt")).requireDialog();
        ListView choices = prompt.getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_privacy_prompt") == null);
        OnboardingAnalyticsPreferences2 stored = new OnboardingAnalyticsPreferences2(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE), Json.Default);
        assertEquals("{\"emailAddress\":true,\"userData\":false}", stored.analyticsSelection.get());
    }

    @Test
    public void theScreenerAsksWhatTheUserWantsMostAndLeavesOnceTheyContinue() {
        ActivityTracker.INSTANCE.forEachActivity(activity -> {
            ((Activity) activity).finish();
            return null;
        });
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_prop_screener") != null);
        ViewGroup screener = (ViewGroup) fragments.findFragmentByTag("onboarding_value_prop_screener").requireView();
        Button next = (Button) screener.getChildAt(screener.getChildCount() - 1);
        assertFalse(next.isEnabled());

        String productivity = activity.getString(R.string.onboarding_value_prop_screener_option_productivity);
        for (int i = 0; i < screener.getChildCount(); i++) {
            if (screener.getChildAt(i) instanceof RadioButton && productivity.equals(((RadioButton) screener.getChildAt(i)).getText().toString())) {
                screener.getChildAt(i).performClick();
                break;
            }
        }
        next = (Button) screener.getChildAt(screener.getChildCount() - 1);
        assertTrue(next.isEnabled());
        next.performClick();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_prop_screener") == null);
        assertNull(fragments.findFragmentByTag("onboarding_value_prop_screener"));
    }
}
