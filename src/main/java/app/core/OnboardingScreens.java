package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Registers a phase task (an onboarding screen's, the database housekeeping's): the task runs when
 * the launcher reaches START.
 */
public final class OnboardingScreens {
    private OnboardingScreens() {
    }

    /** Registers {@code task} (a suspend function of its Listener) as the START phase's DEFAULT task. */
    public static void registerAtStart(RegistryHost registry, Function2 task, Function1 afterDismiss) {
        Map<Slot, TaskPair> tasks = new LinkedHashMap<>();
        tasks.put(Slot.DEFAULT, new TaskPair(task, afterDismiss));
        Map<Phase, PhaseBinding> phases = new LinkedHashMap<>();
        phases.put(Phase.START, new PhaseBinding(null, null, Collections.unmodifiableMap(tasks)));
        registry.register(new SlotState(Collections.unmodifiableMap(phases)));
    }
}
