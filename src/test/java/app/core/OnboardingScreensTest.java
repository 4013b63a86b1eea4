package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * When the launcher starts for the first time where analytics need consent, the privacy prompt
 * asks for the analytics choice the terms' acceptance reads; once the terms are accepted, the
 * value explainer, the value-prop screener, the "get used to it" chart and, while another home
 * app is the default, the set-as-default explanation come over home, one at a time: the explainer
 * plays and then leaves, and the screener leaves once the user continues with a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {
    @Test
    public void thePromptComesBeforeTheTermsAndTheExplainerAndScreenerAfterThem() {
        // Home screens earlier tests left running (Robolectric never destroys them) are done with.
        ActivityTracker.INSTANCE.forEachActivity(activity -> {
            ((Activity) activity).finish();
            return null;
        });
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_privacy_prompt") != null);

        // The user allows the functional analytics, leaves the marketing analytics out and continues.
        AlertDialog prompt = (AlertDialog) ((DialogFragment) fragments.findFragmentByTag("onboarding_privacy_prompt")).requireDialog();
        ListView choices = prompt.getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_privacy_prompt") == null);
        OnboardingAnalyticsPreferences2 stored = new OnboardingAnalyticsPreferences2(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE), Json.Default);
        assertEquals("{\"emailAddress\":true,\"userData\":false}", stored.analyticsSelection.get());
        assertNull(fragments.findFragmentByTag("onboarding_value_explainer"));

        // The explainer shows its video; the video can't load here, so it ends at once, hands over and
        // leaves (what it showed is read as it goes), and the screener follows.
        List<Class<?>> explainerShown = new ArrayList<>();
        fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStopped(FragmentManager manager, Fragment fragment) {
                if (fragment instanceof ValueExplainerFragment) {
                    explainerShown.add(((ViewGroup) fragment.requireView()).getChildAt(0).getClass());
                }
            }
        }, false);
        // Accepting the terms applies the answer to the analytics consent: functional on, marketing off.
        AnalyticsConsentContract consent = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(AnalyticsConsentContract.class), null, null);
        acceptButton(fragments).performClick();
        assertTrue(consent.isAnalyticsEnabled());
        assertFalse(consent.isMarketingAnalyticsEnabled());
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_prop_screener") != null);
        assertEquals(List.of(SurfaceView.class), explainerShown);
    }

    @Test
    public void withNoPrivacyAnswerAcceptingTheTermsTurnsBothAnalyticsOff() {
        ActivityTracker.INSTANCE.forEachActivity(activity -> {
            ((Activity) activity).finish();
            return null;
        });
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        AnalyticsConsentContract consent = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(AnalyticsConsentContract.class), null, null);
        // Both analytics are on before the terms are accepted.
        consent.initialize(true, true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_privacy_prompt") != null);

        // The terms are accepted while the prompt stands unanswered: no answer is stored.
        acceptButton(fragments).performClick();
        assertFalse(consent.isAnalyticsEnabled());
        assertFalse(consent.isMarketingAnalyticsEnabled());
    }

    @Test
    public void theScreenerAsksWhatTheUserWantsMostAndLeavesOnceTheyContinue() {
        ActivityTracker.INSTANCE.forEachActivity(activity -> {
            ((Activity) activity).finish();
            return null;
        });
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        View accept = acceptButton(fragments);
        assertNull(fragments.findFragmentByTag("onboarding_value_prop_screener"));
        accept.performClick();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_prop_screener") != null);
        ViewGroup screener = (ViewGroup) fragments.findFragmentByTag("onboarding_value_prop_screener").requireView();
        Button next = (Button) screener.getChildAt(screener.getChildCount() - 1);
        assertFalse(next.isEnabled());

        answerScreener(activity, R.string.onboarding_value_prop_screener_option_productivity);
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_prop_screener") == null);
        assertNull(fragments.findFragmentByTag("onboarding_value_prop_screener"));
    }

    @Test
    public void whileAnotherHomeAppIsTheDefaultTheChartIsFollowedByTheSetAsDefaultExplanation() {
        ActivityTracker.INSTANCE.forEachActivity(activity -> {
            ((Activity) activity).finish();
            return null;
        });
        Context context = RuntimeEnvironment.getApplication();
        TestApps.installOtherHome(context);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        acceptButton(fragments).performClick();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_prop_screener") != null);
        answerScreener(activity, R.string.onboarding_value_prop_screener_option_productivity);
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_get_used_to_it") != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        fragments.findFragmentByTag("onboarding_get_used_to_it").requireView().performClick();

        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.onboarding_select_as_default_dialog_title), shadowOf(sheet).getTitle().toString());
        // Learn more tells why to switch; its Switch opens the system's choice of home app.
        sheet.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != sheet);
        android.app.AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.set_default_launcher_why_switch_dialog_title), shadowOf(why).getTitle().toString());
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<String> started = new ArrayList<>();
        TestApps.idleUntil(() -> {
            for (Intent intent; (intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(intent.getAction());
            }
            return started.contains(Settings.ACTION_HOME_SETTINGS);
        });
        assertTrue(started.contains(Settings.ACTION_HOME_SETTINGS));
    }

    /** The first-start screen's accept button, once it shows. */
    private static View acceptButton(FragmentManager fragments) {
        TestApps.idleUntil(() -> fragments.findFragmentByTag("first_start_fragment") != null);
        View accept = fragments.findFragmentByTag("first_start_fragment").requireView().findViewById(R.id.button_positive);
        TestApps.idleUntil(() -> accept.getVisibility() == View.VISIBLE && accept.hasOnClickListeners());
        return accept;
    }

    /** Picks the option with the given text on the value-prop screener and continues. */
    public static void answerScreener(HomeActivity activity, int option) {
        ViewGroup screener = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("onboarding_value_prop_screener").requireView();
        for (int i = 0; i < screener.getChildCount(); i++) {
            if (screener.getChildAt(i) instanceof RadioButton && activity.getString(option).equals(((RadioButton) screener.getChildAt(i)).getText().toString())) {
                screener.getChildAt(i).performClick();
            }
        }
        Button next = (Button) screener.getChildAt(screener.getChildCount() - 1);
        assertTrue(next.isEnabled());
        next.performClick();
    }
}
