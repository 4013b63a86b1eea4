package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.core.ActivityTracker;
import app.core.InitStatus;

import dralalio.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The onboarding's later screens and tutorials, as home reaches them once the terms are accepted. */
@RunWith(RobolectricTestRunner.class)
// The chart is drawn with real graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTutorialsTest {
    private HomeActivity activity;

    @Before
    public void startHome() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityTracker.activities.clear();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)).setReady(1);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void theGetUsedToItScreenDrawsItsChart() {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText("/getusedtoit");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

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
