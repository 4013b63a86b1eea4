/*
 * Checks what home shows after the onboarding: the scrollbar tutorial and the "get used to it"
 * screen's chart. Each test builds HomeActivity and types a slash command into home's search
 * through run(). The tutorial test first walks the onboarding screens, then reads the drawn
 * window's pixels with handPixels(). The chart test draws the chart view into its own bitmap and
 * counts its pixels with drawnPixels(). Native graphics mode makes those pixels real.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.ActivityTracker;
import app.core.FastScrollController;
import app.core.OnboardingScreensTest;
import app.core.PageType;

import dralalio.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The onboarding's later screens and tutorials, as home reaches them once the terms are accepted. */
@RunWith(RobolectricTestRunner.class)
// The chart is drawn with real graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTutorialsTest {
    /**
     * Set by each test before it calls run(), which reads home's search field from it.
     */
    private HomeActivity activity;

    @Before
    public void acceptTerms() {
        // ActivityTracker.activities is static, so it is emptied before each test to start without
        // activities recorded earlier.
        ActivityTracker.activities.clear();
        AppListTests.acceptTerms(RuntimeEnvironment.getApplication());
    }

    /** Types the secret command into home's search, presses the keyboard's action key and confirms it. */
    private void run(String command) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(command);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the existence of a dialog is awaited; the latest dialog is the one whose positive
        // button confirms the command.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theTutorialSlidesAHandAlongTheDrawersLettersUntilTheUserPressesThem() {
        Context context = RuntimeEnvironment.getApplication();
        // Three apps labelled A, M and Z, so the scrollbar is awaited to have exactly three
        // sections.
        for (String letter : new String[] {"a", "m", "z"}) {
            TestApps.install(context, letter + ".app", letter.toUpperCase());
        }
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user has gone through the onboarding's screens, so nothing covers home.
        FragmentManager fragments = activity.getSupportFragmentManager();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("first_start_fragment") != null);
        View accept = fragments.findFragmentByTag("first_start_fragment").requireView().findViewById(R.id.button_positive);
        TestApps.idleUntil(() -> accept.getVisibility() == View.VISIBLE && accept.hasOnClickListeners());
        accept.performClick();
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_value_prop_screener") != null);
        OnboardingScreensTest.answerScreener(activity, R.string.onboarding_value_prop_screener_option_declutter);
        TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_get_used_to_it") != null);
        // The screen is left with a click on its root view, and the dialog that follows is
        // answered with its negative button.
        fragments.findFragmentByTag("onboarding_get_used_to_it").requireView().performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        FastScrollController scrollbar = activity.fastScrollController;
        TestApps.idleUntil(() -> scrollbar.sections.size() == 3);
        // Frames come as the clock moves on, so the tutorial's window is seen as it is drawn at each moment.
        ShadowChoreographer.setPaused(true);
        run("/tutorial");

        TestApps.idleUntil(() -> scrollbar.activeSection != null && scrollbar.activeSection.isVisible);
        assertEquals(PageType.ALL, activity.pages.currentPage());
        // The window, as drawn, shows the hand where the tutorial touches: a white fingertip around that point.
        View window = activity.getWindow().getDecorView();
        // The hand must be drawn white at the touch point and a quarter of its size around it; the
        // same check is then made as an assertion.
        TestApps.idleUntil(() -> handPixels(window, scrollbar).stream().allMatch(pixel -> pixel == Color.WHITE));
        assertTrue(handPixels(window, scrollbar).stream().allMatch(pixel -> pixel == Color.WHITE));

        // The user's own press on the letters ends the tutorial and drags as usual.
        long now = SystemClock.uptimeMillis();
        // The press lands at the letters' horizontal centre and one pixel above their bottom edge,
        // which is inside the last letter, Z, with A, M and Z installed.
        activity.findViewById(R.id.drawer_scrollbar).dispatchTouchEvent(MotionEvent.obtain(now, now,
                MotionEvent.ACTION_DOWN, scrollbar.letterBounds.centerX(), scrollbar.letterBounds.bottom - 1f, 0));
        // The user's press must end the tutorial, leaving no active section, and select the
        // section under the finger.
        assertNull(scrollbar.activeSection);
        assertEquals("Z", scrollbar.currentSection.header.text);
    }

    @Test
    public void theGetUsedToItScreenDrawsItsChart() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run("/getusedtoit");

        TestApps.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it") != null);
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it");
        ViewGroup content = (ViewGroup) screen.requireView();
        TestApps.idleUntil(() -> content.getChildCount() > 0);
        View chart = content.getChildAt(0);
        // Exact specs force the chart to 718 by 542 pixels, matching the bitmap it is drawn into.
        chart.measure(View.MeasureSpec.makeMeasureSpec(718, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(542, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 718, 542);
        Bitmap drawn = Bitmap.createBitmap(718, 542, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        // A new ARGB_8888 bitmap starts with every pixel 0, so a count above zero means the chart
        // drew something.
        assertTrue(drawnPixels(drawn) > 0);
    }

    /** The window's pixels, drawn now, at the tutorial's touch and a quarter of the hand's size around it. */
    private static List<Integer> handPixels(View window, FastScrollController scrollbar) {
        // Draws the whole decor view as it is at this moment into a bitmap the size of the window.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] at = new int[2];
        // touchX and touchY are relative to the scrollbar view, so its position in the window is
        // added to get bitmap coordinates.
        scrollbar.scrollbarView.getLocationInWindow(at);
        int x = at[0] + (int) scrollbar.touchX;
        int y = at[1] + (int) scrollbar.touchY;
        // For example, a pointerIconSize of 96 gives a step of 24: the centre and the points 24
        // pixels left, right, above and below it are sampled.
        int step = (int) (scrollbar.activeSection.pointerIconSize / 4);
        // When any sample would fall outside the bitmap, a single 0 is returned. 0 is not
        // Color.WHITE, so the callers' all-white check fails and the wait goes on.
        if (x - step < 0 || y - step < 0 || x + step >= drawn.getWidth() || y + step >= drawn.getHeight()) {
            return List.of(0);
        }
        return List.of(drawn.getPixel(x, y), drawn.getPixel(x - step, y), drawn.getPixel(x + step, y),
                drawn.getPixel(x, y - step), drawn.getPixel(x, y + step));
    }

    private static int drawnPixels(Bitmap bitmap) {
        int count = 0;
        // Counts every non-zero pixel over the whole bitmap, whatever its colour or alpha.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    count++;
                }
            }
        }
        return count;
    }
}
