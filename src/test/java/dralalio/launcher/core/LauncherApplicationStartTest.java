package dralalio.launcher.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.Listener;
import app.core.Phase;
import app.core.PhaseBinding;
import app.core.Slot;
import app.core.SlotState;
import app.core.TaskPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting the application moves the recipes registered with it to the START phase: a recipe
 * built the way RolloutManager builds its launcher setup (START, DEFAULT slot) has its task run
 * on the main thread, with a listener the task dismisses when done.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationStartTest {
    @Test
    public void startTaskRunsFromApplicationStart() {
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();
        List<Listener> runs = new ArrayList<>();
        Function2<Object, Object, Object> task = (listener, continuation) -> {
            runs.add((Listener) listener);
            ((Listener) listener).dismiss();
            return Unit.INSTANCE;
        };
        Map<Slot, TaskPair> tasks = Collections.singletonMap(Slot.DEFAULT, new TaskPair(task, null));
        application.register(new SlotState(
                Collections.singletonMap(Phase.START, new PhaseBinding(null, null, tasks))));

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, runs.size());
        assertFalse(runs.get(0).isActive());
    }
}
