package dralalio.launcher.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.core.ActivityTracker;
import app.core.InitStatus;

import dralalio.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home's debug tools: the screenshot button and the frozen-window watchdog. */
@RunWith(RobolectricTestRunner.class)
public class HomeDebugTest {
    private ActivityController<HomeActivity> home;
    private HomeActivity activity;

    @Before
    public void startHome() {
        Context context = RuntimeEnvironment.getApplication();
        // Home screens of earlier tests stay in the process-wide tracker; the dialogs go to this one.
        ActivityTracker.activities.clear();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)).setReady(1);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = home.get();
    }

    @Test
    public void theDebugFlagShowsTheScreenshotButtonWhoseTapHidesItWhileHomeIsCaptured() {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText("/debugflag");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> activity.findViewById(R.id.screenshot_listener) != null);
        View button = activity.findViewById(R.id.screenshot_listener);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        // The button fades out of the picture; the capture then renders home off screen.
        TestApps.idleUntil(() -> button.getVisibility() == View.GONE);
        assertEquals(180f, button.getRotation(), 0f);
    }

    @Test
    public void aHomeWindowThatStopsDrawingIsReportedByTheWatchdog() {
        // The test's window draws only when told: its first draw arms the watchdog, a draw within
        // the check's delay shows the window is alive.
        home.windowFocusChanged(true);
        draw();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, frozenReports());
        // Home comes back to the front and its window no longer draws.
        home.pause().stop().start().resume().windowFocusChanged(true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, frozenReports());
    }

    private void draw() {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewTreeObserver(), "dispatchOnDraw");
        ShadowLooper.idleMainLooper();
    }

    private static long frozenReports() {
        return ShadowLog.getLogsForTag("ErrorLogger").stream()
                .filter(log -> log.msg.equals("Home window did not draw within 2000 ms")).count();
    }
}
