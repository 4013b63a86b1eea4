package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RolloutManager {
    public static final Companion Companion = new Companion();
    /**
     * Five seconds, built once in the static initializer.
     */
    public static final long TIMEOUT;
    public final AppScope config;
    public final AppInstance network;
    public final AppTimeSource clock;
    public final WallpaperSource database;
    public final AppLogger logger;

    static {
        // Read only so that DurationDefaults is initialized before the timeout is built.
        int marker = DurationDefaults.marker;
        TIMEOUT = DurationFactory.of(5, TimeScale.SECONDS);
    }

    public RolloutManager(
            HostContext hostContext,
            AppScope appScope,
            AppInstance instance,
            AppTimeSource timeSource,
            WallpaperSource wallpaperSource,
            AppLogger logger) {
        this.config = appScope;
        this.network = instance;
        this.clock = timeSource;
        this.database = wallpaperSource;
        this.logger = logger;
        // LinkedHashMap keeps insertion order. Here it holds only START.
        Map<Phase, PhaseBinding> map = new LinkedHashMap<>();
        Phase phase = Phase.START;
        StateHolder host = new StateHolder(10);

        Slot slot = Slot.DEFAULT;
        // The cast requires host.map to be a LinkedHashMap.
        Map<Slot, TaskPair> map2 = (LinkedHashMap) host.map;
        Wrapper wrapper = new Wrapper();
        // The task captures this, and all fields are assigned above it.
        wrapper.task = new ContinuationTask(this, null, 14);
        map2.put(slot, new TaskPair(wrapper.task, wrapper.other));

        map.put(phase, new PhaseBinding(
            (OnboardingActions) host.first,
            (OnboardingActions) host.second,
            MapSupport.unmodifiable(map2)));

        // hostContext must be a RegistryHost or the cast throws. Registration comes last, once
        // both maps are wrapped unmodifiable.
        SlotState slotState = new SlotState(MapSupport.unmodifiable(map));
        ((RegistryHost) hostContext).register(slotState);
    }
}
