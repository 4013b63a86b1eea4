/*
 * Holds rollout dependencies and, during construction, registers a SlotState with the host context
 * that describes a single START phase. That phase maps Slot.DEFAULT to a TaskPair whose first task
 * is a ContinuationTask bound to this manager, and a shared five-second TIMEOUT is built once when
 * the class loads.
 */
package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class RolloutManager {
    public static final Companion Companion = new Companion();
    public static final long TIMEOUT;
    public final AppScope config;
    public final Instance network;
    public final AppClock clock;
    public final WallpaperSource database;
    public final AppLogger logger;

    static {
        // Read only so that Delays is initialized before the timeout is built.
        int marker = Delays.DEFAULT_DELAY;
        TIMEOUT = DurationKt.toDuration(5, DurationUnit.SECONDS);
    }

    public RolloutManager(
            Context hostContext,
            AppScope appScope,
            Instance instance,
            AppClock timeSource,
            WallpaperSource wallpaperSource,
            AppLogger logger) {
        this.config = appScope;
        this.network = instance;
        this.clock = timeSource;
        this.database = wallpaperSource;
        this.logger = logger;
        Map<Phase, PhaseBinding> map = new LinkedHashMap<>();
        Phase phase = Phase.START;
        PhaseBuilder host = new PhaseBuilder();

        Slot slot = Slot.DEFAULT;
        Map<Slot, TaskPair> map2 = (LinkedHashMap) host.map;
        TransitionBuilder wrapper = new TransitionBuilder();
        // The fields are assigned above because this task captures the manager while it is still
        // being constructed; wrapper.second is never set here, so the pair takes
        // TransitionBuilder's own value for it.
        wrapper.first = new ContinuationTask(this, null, 14);
        map2.put(slot, new TaskPair(wrapper.first, wrapper.second));

        // unmodifiableMap wraps rather than copies, so any later write to map2 or map would still
        // show through these bindings.
        map.put(phase, new PhaseBinding(
            (OnboardingActions) host.first,
            (OnboardingActions) host.second,
            Collections.unmodifiableMap(map2)));

        // hostContext must implement RegistryHost; any other Context makes the cast throw
        // ClassCastException and construction fails.
        SlotState slotState = new SlotState(Collections.unmodifiableMap(map));
        ((RegistryHost) hostContext).register(slotState);
    }

    public static final class Companion {
    }
}
