package app.core;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home asks for the rate prompt when it opens: the review stand-in answers with no flow, and when
 * the prompt was asked for is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    @Test
    public void openingHomeRecordsTheRatePrompt() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        long before = System.currentTimeMillis();

        Robolectric.buildActivity(HomeActivity.class).setup();
        TestApps.idleUntil(() -> prefs.contains("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"));

        assertTrue(prefs.getLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", 0) >= before);
    }
}
