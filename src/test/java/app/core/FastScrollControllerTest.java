/*
 * Builds a FastScrollController with real views and empty drawer flows. It gives the controller
 * one section per letter A to Z and a fixed letter area, then checks which section
 * getSectionIndexAt returns for a y inside, above and below that area.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.FontManager;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which alphabet section a touch on the scrollbar selects. */
@RunWith(RobolectricTestRunner.class)
public class FastScrollControllerTest {

    @Test
    public void touchSelectsTheSectionUnderItClampedToTheLetters() {
        Context context = RuntimeEnvironment.getApplication();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        DrawerState drawer = new DrawerState();
        // Four empty flows give the model nothing to emit, so the sections set below are the only
        // ones the controller has.
        DrawerModel model = new DrawerModel(drawer, FlowKt.emptyFlow(), FlowKt.emptyFlow(), FlowKt.emptyFlow(), FlowKt.emptyFlow());
        FontManager fonts = new FontManager(new FontSet(new FontStyle(Typeface.DEFAULT, 0f)));
        FastScrollController controller = new FastScrollController(scope, new ScrollbarView(context),
                new ScrollbarHandle(context), new ListHost(new RecyclerView(context)), drawer, model,
                new ListScrollSource(), view -> { }, new InsetsSourceImpl(), fonts,
                new DrawerServices(new LauncherSettings(context), null, scope));
        try {
            List<Section> sections = new ArrayList<>();
            // Each section's position is its index, so the section for letter n starts at item n.
            for (char letter = 'A'; letter <= 'Z'; letter++) {
                sections.add(new Section(new SectionHeader(String.valueOf(letter)), sections.size()));
            }
            controller.sections = sections;
            // 26 letters over 520 px starting at y = 100: 20 px each.
            controller.letterBounds.set(0f, 100f, 40f, 620f);

            // 205 maps to (205 − 100) / 20 = 5.25, which gives section 5, the letter F.
            assertEquals(5, controller.getSectionIndexAt(205f));
            // 40 lies above the top edge at 100, so it clamps to the first section.
            assertEquals(0, controller.getSectionIndexAt(40f));
            // 700 gives (700 − 100) / 20 = 30, past the bottom at 620, so it clamps to 25, the
            // last letter, Z.
            assertEquals(25, controller.getSectionIndexAt(700f));
        } finally {
            // Cancelling in finally stops the scope even when an assertion fails.
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
