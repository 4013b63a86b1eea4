package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenPaddingTest {

    /**
     * The top padding is half the free height less 150dp, kept within the configured bounds
     * (24dp..160dp); at density 2 that is 48..320 px.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void paddingIsHalfTheFreeSpaceWithinBounds() {
        Context context = RuntimeEnvironment.getApplication();
        // (1000 - 100) / 2 - 300 = 150 px.
        assertEquals(150, HomeScreenPadding.computeTopPadding(context, 1000, 100));
        // Too little room: the minimum wins.
        assertEquals(48, HomeScreenPadding.computeTopPadding(context, 600, 0));
        // A tall screen is capped at the maximum.
        assertEquals(320, HomeScreenPadding.computeTopPadding(context, 3000, 100));
    }
}
