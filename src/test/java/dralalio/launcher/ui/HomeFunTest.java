package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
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
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home's easter egg and surveys: the coin flip of its button, the usage breaker's and the discovery survey. */
@RunWith(RobolectricTestRunner.class)
public class HomeFunTest {
    private SharedPreferences prefs;

    @Before
    public void acceptTerms() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        // Home screens of earlier tests stay in the process-wide tracker; the dialogs go to this one.
        ActivityTracker.activities.clear();
        new InitStatus(prefs).setReady(1);
    }

    @Test
    public void flickingHomesButtonUpFlipsItAsACoinInsteadOfOpeningTheDrawer() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View fab = activity.findViewById(R.id.home_fab);
        long t = SystemClock.uptimeMillis();
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 28f, 50f, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 28f, 30f, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 28f, 10f, 0));
        TestApps.idleUntil(() -> prefs.contains("dralalio.launcher.key.COIN_FLIP_RESULT") && fab.isClickable());
        // The face the coin showed last, where it landed.
        assertTrue(prefs.contains("dralalio.launcher.key.COIN_FLIP_RESULT"));
        assertEquals(0f, fab.getRotationX(), 0f);
        assertEquals(View.GONE, activity.findViewById(R.id.drawer_page).getVisibility());
    }

    @Test
    public void theUsageBreakerSurveyTipOpensTheSurveyAndStoresTheAnswers() {
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).apply();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.usage_breaker_survey_tip).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog invitation = ShadowAlertDialog.getLatestAlertDialog();
        invitation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != invitation);
        ListView awareness = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(activity.getText(R.string.wi_survey_usage_breaker_option_very), awareness.getItemAtPosition(4));
        awareness.performItemClick(null, 4, 4);
        RoomDatabase database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        TestApps.idleUntil(() -> !answers(database).isEmpty());
        assertEquals("1:10", answers(database));
        assertEquals(null, activity.findViewById(R.id.usage_breaker_survey_tip));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.USAGE_BREAKER_SURVEY_SHOWN", false));
    }

    @Test
    public void theDiscoverySurveyTipAsksHowTheLauncherWasFoundAndGoesOnceAnswered() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.discovery_survey_tip).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView answers = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(activity.getString(R.string.dc_survey_how_did_you_discovery_option_social_media), answers.getItemAtPosition(3).toString());
        answers.performItemClick(null, 3, 3);
        TestApps.idleUntil(() -> prefs.getBoolean("dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false));
        assertEquals(null, activity.findViewById(R.id.discovery_survey_tip));
    }

    /** The stored answers, as question type and answer ordinals. */
    static String answers(RoomDatabase database) {
        StringBuilder answers = new StringBuilder();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT question_type, answer FROM Survey")) {
            while (cursor.moveToNext()) {
                answers.append(cursor.getInt(0)).append(':').append(cursor.getInt(1));
            }
        }
        return answers.toString();
    }
}
