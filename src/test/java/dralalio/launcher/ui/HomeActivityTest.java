/*
 * Checks the first start and the gate it puts on the launcher's screens. The first test goes from
 * the terms through the value-prop screener, the "get used to it" chart, the notification-access
 * dialog and the favourites tip, to a drawer that lists the installed apps. The second checks that
 * the terms still appear when home starts after the looper has already run pending start tasks.
 * The third checks that SettingsActivity finishes until InitStatus is set ready. Each wait polls
 * with TestApps.idleUntil, because every step appears after queued work runs.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.OnboardingFragment;
import app.core.OnboardingScreensTest;
import app.core.PageType;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void firstStartShowsTheTermsAndOnceAcceptedTheDrawerListsTheInstalledApps() {
        // Screens earlier tests left running (Robolectric never destroys them) are not this start's.
        ActivityTracker.activities.clear();
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's LauncherActivityInfo.getLabel() falls back to the package name.
        String mail = TestApps.install(context, "com.example.mail", "Mail").getLabel().toString();
        String camera = TestApps.install(context, "com.example.camera", "Camera").getLabel().toString();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Unlike SettingsActivity, home stays open before the terms are accepted, because it hosts
        // the terms screen.
        assertFalse(activity.isFinishing());

        TestApps.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment") != null);
        Fragment firstStart = activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment");
        assertTrue(firstStart instanceof OnboardingFragment);
        View accept = firstStart.requireView().findViewById(R.id.button_positive);
        // The accept button can be clicked only once it is visible and has its listener.
        TestApps.idleUntil(() -> accept.getVisibility() == View.VISIBLE && accept.hasOnClickListeners());
        // The screener must not appear before the terms are accepted.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("onboarding_value_prop_screener"));
        accept.performClick();
        TestApps.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment") == null);
        // Accepting the terms lifts the block that makes other launcher screens close.
        assertFalse(status(context).isBlocked());
        // The first-start screen has handed over to home, which finishes onboarding.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment"));
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The boot state is written after the terms fragment has gone, so the test polls for the
        // key.
        TestApps.idleUntil(() -> prefs.contains("dralalio.launcher.key.BOOT_STATE"));
        assertEquals(1, prefs.getInt("dralalio.launcher.key.BOOT_STATE", 0));
        // The changelog code is stored at onboarding; the test expects exactly 1627 under that
        // key.
        assertEquals(1627, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0));
        // The value-prop screener follows the terms; once it is answered and the chart is seen, a
        // tip points out home's favourites until the user has got it.
        TestApps.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("onboarding_value_prop_screener") != null);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it"));
        // Picks the declutter option on the screener so that onboarding moves on to the chart.
        OnboardingScreensTest.answerScreener(activity, R.string.onboarding_value_prop_screener_option_declutter);
        // Then the "get used to it" chart, until the user taps it.
        TestApps.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it") != null);
        // The favourites tip is not shown while the chart is up.
        assertEquals(null, activity.findViewById(R.id.floating_tip));
        activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it").requireView().performClick();
        TestApps.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it") == null);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it"));
        // The launcher is the default home app, so the last step asks for the notification access;
        // the favourites tip waits until that dialog is closed.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog access = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.notification_onboarding_title), shadowOf(access).getTitle().toString());
        // A second of idle time shows that the tip does not appear just because time passes while
        // the access dialog is open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, activity.findViewById(R.id.floating_tip));
        // Declining the access closes the dialog, which releases the tip.
        access.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApps.idleUntil(() -> activity.findViewById(R.id.floating_tip) != null);
        assertFalse(access.isShowing());
        ViewGroup tip = activity.findViewById(R.id.floating_tip);
        // Clicks only the tip's button whose text is "Got it"; any other children are left alone.
        for (int i = 0; i < tip.getChildCount(); i++) {
            if (tip.getChildAt(i) instanceof Button && activity.getText(R.string.button_got_it).equals(((Button) tip.getChildAt(i)).getText())) {
                tip.getChildAt(i).performClick();
            }
        }
        TestApps.idleUntil(() -> activity.findViewById(R.id.floating_tip) == null);
        assertEquals(null, activity.findViewById(R.id.floating_tip));

        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        // The drawer loads asynchronously; the test waits for at least the two installed apps.
        TestApps.idleUntil(() -> AppListTests.labels(list).size() >= 2);
        assertEquals(PageType.ALL, activity.pages.currentPage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawer_page).getVisibility());
        // The drawer lists Camera before Mail.
        assertEquals(List.of(camera, mail), AppListTests.labels(list));

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back from the drawer returns to the home page.
        assertEquals(PageType.HOME, activity.pages.currentPage());
    }

    @Test
    public void aHomeStartedAfterTheStartTasksRanStillShowsTheFirstStartScreen() {
        ActivityTracker.activities.clear();
        // The launcher's process started without home (e.g. for its notification listener).
        ShadowLooper.idleMainLooper();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApps.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment") instanceof OnboardingFragment);
    }

    @Test
    public void anotherLauncherScreenClosesUntilTheTermsAreAccepted() {
        // Robolectric gives each test a fresh application, so the terms have not been accepted
        // here and settings closes straight away.
        assertTrue(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());

        status(RuntimeEnvironment.getApplication()).setReady(1);
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());
    }

    /**
     * Reads the start status from the same default preferences file that the other tests mark
     * ready.
     */
    private static InitStatus status(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return new InitStatus(prefs);
    }
}
