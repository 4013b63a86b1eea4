/*
 * Drives HomeActivity under Robolectric through a vertical flick on the home button, two survey
 * tips, and the wellbeing opt-in and migration dialogs. acceptTerms runs before each test; each
 * test then builds its own activity, clicks views and dialog buttons, and waits with
 * TestApps.idleUntil for the asynchronous outcome before asserting it. Dialogs are followed
 * through ShadowAlertDialog.getLatestAlertDialog, so a step waits until the latest dialog is no
 * longer the one it just answered before reading the next. Results are read back from the app's
 * default shared preferences file and, for the usage breaker survey, from the Survey table in
 * Room.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.room.RoomDatabase;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.TypeKeys;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's easter egg and surveys: the coin flip of its button, the usage breaker's and the discovery survey, the wellbeing initiative's opt-in and migration. */
@RunWith(RobolectricTestRunner.class)
public class HomeFunTest {
    /**
     * The package-name-plus-"_preferences" file that every test here seeds and reads its
     * dralalio.launcher.key.* entries from; reassigned before each test.
     */
    private SharedPreferences prefs;

    /**
     * Runs before every test, so each HomeActivity is built after the tracker has been emptied and
     * the ready state has been written.
     */
    @Before
    public void acceptTerms() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE. The other tests of this package build the same name, so
        // they all use one file.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        // Home screens of earlier tests stay in the process-wide tracker; the dialogs go to this one.
        ActivityTracker.activities.clear();
        // Written before any test calls Robolectric.buildActivity, so the ready state is already
        // in prefs when setup() creates the activity.
        new InitStatus(prefs).setReady(1);
    }

    @Test
    public void flickingHomesButtonUpFlipsItAsACoinInsteadOfOpeningTheDrawer() {
        // setup() takes the activity through create, start and resume, so the button is laid out
        // and receives the touch events below.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View fab = activity.findViewById(R.id.home_fab);
        // All three events share downTime t, and their event times are 20 ms apart.
        long t = SystemClock.uptimeMillis();
        // The finger goes down at (28, 50) in the button's coordinates and rises 20 px per event
        // to y = 10. That is a 40 px upward flick in 40 ms with no sideways travel.
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 28f, 50f, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 28f, 30f, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 28f, 10f, 0));
        // Waits for both the stored result and for the button to take clicks again, so the
        // rotation read below is taken after the flip has finished.
        TestApps.idleUntil(() -> prefs.contains("dralalio.launcher.key.COIN_FLIP_RESULT") && fab.isClickable());
        // The face the coin showed last, where it landed.
        assertTrue(prefs.contains("dralalio.launcher.key.COIN_FLIP_RESULT"));
        // A rotation about the X axis of exactly 0 shows the coin has settled flat.
        assertEquals(0f, fab.getRotationX(), 0f);
        // The drawer page still GONE shows the upward flick did not open the drawer.
        assertEquals(View.GONE, activity.findViewById(R.id.drawer_page).getVisibility());
    }

    @Test
    public void theUsageBreakerSurveyTipOpensTheSurveyAndStoresTheAnswers() {
        // Enabled before the activity is built, so the survey tip is in the layout when
        // findViewById looks it up.
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).apply();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.usage_breaker_survey_tip).performClick();
        // The invitation comes up after the click, not during it, hence the wait.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog invitation = ShadowAlertDialog.getLatestAlertDialog();
        invitation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Compares by reference with the invitation, so the wait ends when the next dialog, the
        // awareness question, is the latest one.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != invitation);
        ListView awareness = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Row 4 is checked to be the "very" option before it is clicked, so a reordering of
        // options fails here instead of silently storing another answer.
        assertEquals(activity.getText(R.string.wi_survey_usage_breaker_option_very), awareness.getItemAtPosition(4));
        // Position and id are both 4; no row view is needed to pick the item.
        awareness.performItemClick(null, 4, 4);
        // Looks up the Room database in Koin's global context by its type key, so the Survey table
        // can be read directly.
        RoomDatabase database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        // The answer is written asynchronously; answers(database) returns "" until the row exists.
        TestApps.idleUntil(() -> !answers(database).isEmpty());
        // Exactly one row, with question_type 1 and answer 10, formatted by answers as
        // "type:answer".
        assertEquals("1:10", answers(database));
        // Once answered, the tip is removed from the view tree, so the lookup returns null.
        assertEquals(null, activity.findViewById(R.id.usage_breaker_survey_tip));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.USAGE_BREAKER_SURVEY_SHOWN", false));
    }

    @Test
    public void theDiscoverySurveyTipAsksHowTheLauncherWasFoundAndGoesOnceAnswered() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No preference is seeded, so the discovery tip is expected on a fresh home.
        activity.findViewById(R.id.discovery_survey_tip).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView answers = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // toString turns the list item into a String so that it equals the resource string.
        assertEquals(activity.getString(R.string.dc_survey_how_did_you_discovery_option_social_media), answers.getItemAtPosition(3).toString());
        answers.performItemClick(null, 3, 3);
        // The acknowledgement is saved asynchronously; the wait ends once the flag reads true.
        TestApps.idleUntil(() -> prefs.getBoolean("dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false));
        assertEquals(null, activity.findViewById(R.id.discovery_survey_tip));
    }

    @Test
    public void optingIntoTheWellbeingInitiativeAsksForTheUsageAccessOfItsTrackingAndThanksOnceGranted() {
        // Usage access starts out ignored, so the opt-in has to lead to the usage access settings.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        // The controller is kept so the activity can later be paused and resumed, as on coming
        // back from Settings.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        activity.findViewById(R.id.wellbeing_survey_tip).performClick();
        // There is no wait here: the invitation is expected to be the latest dialog right after
        // the click.
        AlertDialog invitation = ShadowAlertDialog.getLatestAlertDialog();
        invitation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != invitation);
        AlertDialog tracking = ShadowAlertDialog.getLatestAlertDialog();
        // While access is still ignored, the tracking dialog's positive button must carry the
        // grant-permission label.
        assertEquals(activity.getString(R.string.button_grant_permission), tracking.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        tracking.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != tracking);
        // A third dialog, the disclosure, comes before Settings is opened.
        AlertDialog disclosure = ShadowAlertDialog.getLatestAlertDialog();
        disclosure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        TestApps.idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());

        // Access is granted, then the activity is paused and resumed, as when the user returns
        // from the settings screen with permission given.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        home.pause().resume();
        // Two waits in order: first the tracking flag is set, then a dialog other than the
        // disclosure, the thank-you, becomes the latest.
        TestApps.idleUntil(() -> prefs.getBoolean("dralalio.launcher.key.WELLBEING_APP_USAGE_TRACKING", false));
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != disclosure);
        assertEquals(activity.getString(R.string.thank_you), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void theWellbeingMigrationDeclinedAndConfirmedLeavesTheInitiative() {
        prefs.edit().putBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", true).apply();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.wellbeing_migration_tip).performClick();
        AlertDialog migration = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.button_no_thanks), migration.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        migration.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != migration);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> !prefs.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", true));
        assertEquals(false, prefs.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", true));
        assertEquals(null, activity.findViewById(R.id.wellbeing_migration_tip));
    }

    /**
     * Grants or withholds usage access by setting the GET_USAGE_STATS app op for this process's
     * uid and the app's package on Robolectric's AppOpsManager shadow.
     */
    private void setUsageAccess(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    /** The stored answers, as question type and answer ordinals. */
    static String answers(RoomDatabase database) {
        // Each row appends "question_type:answer" with no separator, so one row gives, for
        // example, "1:10" and an empty table gives "".
        StringBuilder answers = new StringBuilder();
        // A raw query through the open helper reads the table without a DAO; try-with-resources
        // closes the cursor.
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT question_type, answer FROM Survey")) {
            while (cursor.moveToNext()) {
                answers.append(cursor.getInt(0)).append(':').append(cursor.getInt(1));
            }
        }
        return answers.toString();
    }
}
