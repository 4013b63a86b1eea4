/*
 * Robolectric test of the drawer's fast scroller, run with native graphics. It installs apps under
 * three initials, opens the drawer from the home button and waits for the scroller to build its
 * sections. It then checks the section letters, touches near the bottom of the letter area, and
 * waits for the list's first visible item to be the last section's position.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FastScrollController;
import app.core.InitStatus;
import app.core.Section;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// The letters are measured with real font metrics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerFastScrollTest {

    @Test
    public void theDrawersLettersAreItsSectionsAndDraggingToOneScrollsTheListThere() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)).setReady(1);
        // Robolectric's labels fall back to the package names: sections a, m and z.
        for (int i = 0; i < 12; i++) {
            // Twelve apps per initial give 36 entries across three sections.
            TestApps.install(context, "a" + i + ".app", "A" + i);
            TestApps.install(context, "m" + i + ".app", "M" + i);
            TestApps.install(context, "z" + i + ".app", "Z" + i);
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_fab).performClick();
        FastScrollController scrollbar = activity.fastScrollController;
        RecyclerView list = activity.findViewById(R.id.apps_list);
        // The test waits for both the three sections and laid-out rows, since the touch below
        // needs the list laid out before it can scroll.
        TestApps.idleUntil(() -> scrollbar.sections.size() == 3 && list.getChildCount() > 0);

        List<String> letters = new ArrayList<>();
        for (Object section : scrollbar.sections) {
            letters.add(((Section) section).header.text);
        }
        assertEquals(List.of("A", "M", "Z"), letters);

        Section last = (Section) scrollbar.sections.get(2);
        float x = scrollbar.letterBounds.centerX();
        // One pixel above the bottom edge of the letter area stays inside its bounds, on the last
        // letter, Z.
        float y = scrollbar.letterBounds.bottom - 1f;
        long now = SystemClock.uptimeMillis();
        View track = activity.findViewById(R.id.drawer_scrollbar);
        // Only ACTION_DOWN is sent, with no move or up. The list is then expected to reach the
        // last section, and the dispatch must return true, meaning the track consumed the touch.
        assertTrue(track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)));
        TestApps.idleUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == last.position);
        assertEquals(last.position, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
