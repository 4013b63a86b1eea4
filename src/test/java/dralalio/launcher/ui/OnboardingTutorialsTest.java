package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.core.ActivityTracker;
import app.core.FastScrollController;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The onboarding's later screens and tutorials, as home reaches them once the terms are accepted. */
@RunWith(RobolectricTestRunner.class)
// The chart is drawn with real graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTutorialsTest {
    private HomeActivity activity;

    @Before
    public void acceptTerms() {
        ActivityTracker.activities.clear();
        AppListTests.acceptTerms(RuntimeEnvironment.getApplication());
    }

    /** Types the secret command into home's search, presses the keyboard's action key and confirms it. */
    private void run(String command) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(command);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theTutorialSlidesAHandAlongTheDrawersLettersUntilTheUserPressesThem() {
        Context context = RuntimeEnvironment.getApplication();
        for (String letter : new String[] {"a", "m", "z"}) {
            TestApps.install(context, letter + ".app", letter.toUpperCase());
        }
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FastScrollController scrollbar = activity.fastScrollController;
        TestApps.idleUntil(() -> scrollbar.sections.size() == 3);
        run("/tutorial");

        TestApps.idleUntil(() -> scrollbar.activeSection != null && scrollbar.activeSection.isVisible);
        assertEquals(PageType.ALL, activity.pages.currentPage());
        // The hand has a fill: drawn at full opacity, its middle is opaque.
        Drawable hand = scrollbar.activeSection.handDrawable.getConstantState().newDrawable();
        hand.setBounds(0, 0, 40, 40);
        Bitmap drawnHand = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        hand.draw(new Canvas(drawnHand));
        assertEquals(255, Color.alpha(drawnHand.getPixel(20, 20)));

        // The user's own press on the letters ends the tutorial and drags as usual.
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.drawer_scrollbar).dispatchTouchEvent(MotionEvent.obtain(now, now,
                MotionEvent.ACTION_DOWN, scrollbar.letterBounds.centerX(), scrollbar.letterBounds.bottom - 1f, 0));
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
        chart.measure(View.MeasureSpec.makeMeasureSpec(718, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(542, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 718, 542);
        Bitmap drawn = Bitmap.createBitmap(718, 542, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        assertTrue(drawnPixels(drawn) > 0);
    }

    private static int drawnPixels(Bitmap bitmap) {
        int count = 0;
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
