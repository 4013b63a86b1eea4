/*
 * Robolectric tests of launcher screens: Escape finishes the settings screen but not home, a
 * setting changed while home is stopped recreates home when it returns, and the access-denied
 * screen's buttons check access again. acceptTerms must run before an activity is built, since it
 * clears the tracked activities and stores the ready state. Access is switched by setting the
 * accessConfirmed field on the AccessRepositoryImpl held by the Koin container.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.AccessRepository;
import app.core.AccessRepositoryImpl;
import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.TypeKeys;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {

    @Test
    public void escapeClosesALauncherScreenButHomeStays() {
        acceptTerms();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        assertTrue(settings.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        // Even Escape followed by back leaves home running.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void aSettingChangedInTheSettingsRemakesHomeAsItComesBack() {
        acceptTerms();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity before = home.get();
        // Home is paused and stopped, as it would be under the settings screen.
        home.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // rows(settings) is read again after this tap rather than kept, so the loop sees the rows
        // the screen holds afterwards.
        rows(settings).getChildAt(0).performClick();
        TextView haptics = null;
        for (int i = 0; i < rows(settings).getChildCount(); i++) {
            TextView row = (TextView) rows(settings).getChildAt(i);
            // Matching by prefix lets text after the title follow it; the last match wins, and
            // with none haptics stays null and the click throws.
            if (row.getText().toString().startsWith(settings.getString(R.string.pref_allow_haptic_feedback))) {
                haptics = row;
            }
        }
        haptics.performClick();
        // Home is only flagged here, since it is stopped; the recreation comes when it is resumed.
        assertTrue(before.recreatePending);

        settings.finish();
        home.restart().start().resume();
        // The recreation is posted to the main looper, so idling it lets the controller hand back
        // the new instance.
        ShadowLooper.idleMainLooper();
        assertNotSame(before, home.get());
        assertTrue(before.isDestroyed());
    }

    @Test
    public void theAccessDeniedScreensButtonsCheckTheAccessAgain() {
        AccessDeniedActivity screen = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        // The cast reaches the accessConfirmed field, which the tests set directly.
        AccessRepositoryImpl access = (AccessRepositoryImpl) GlobalContext.INSTANCE.get()
                .get(TypeKeys.of(AccessRepository.class), null, null);
        access.accessConfirmed = true;
        // Retry asks the backend again; it can't be reached, so the access is not confirmed.
        screen.findViewById(R.id.access_denied_retry).performClick();
        // Retry clears the flag asynchronously, so the test waits for it.
        TestApps.idleUntil(() -> !access.accessConfirmed);
        assertFalse(access.accessConfirmed);
        screen.findViewById(R.id.access_denied_refresh).performClick();
        ShadowLooper.idleMainLooper();
        // With access unconfirmed, refresh leaves the screen open.
        assertFalse(screen.isFinishing());

        // Once the access is confirmed, refresh leaves the screen for home.
        access.accessConfirmed = true;
        screen.findViewById(R.id.access_denied_refresh).performClick();
        TestApps.idleUntil(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Refresh starts HomeActivity by its component class name as it finishes.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void acceptTerms() {
        // The activities earlier tests left open are not the user's screens.
        ActivityTracker.activities.clear();
        Context context = RuntimeEnvironment.getApplication();
        // The same ready state ItemActionsTest stores, in the package-named preferences file.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
    }

    /** The rows of the settings screen shown. */
    static ViewGroup rows(SettingsActivity settings) {
        // The settings screen's view is a ScrollView whose first child holds the rows.
        return (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
    }
}
