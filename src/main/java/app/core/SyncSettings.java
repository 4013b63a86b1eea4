/*
 * Holds clock-related settings: a lazily produced current LocalDateTime read through getNow, a
 * listener holder and a tick flag. apiLevel is fixed when the class loads.
 */
package app.core;

import java.time.LocalDateTime;

public final class SyncSettings implements ClockAware {
    public static final SyncSettingsCompanion Companion = new SyncSettingsCompanion();
    public final IconSizeListeners clock = new IconSizeListeners();
    public final LazyValue nowLazy = ActionRunner.lazy(3, new DependencyProvider(0));
    public boolean tickEnabled;

    /**
     * apiLevel takes the highest enabled flag from 16 down, or 8 when none is set. Example: with
     * only flag13Enabled and flag10Enabled true, it is 13.
     */
    public static final int apiLevel = FeatureFlags.flag16Enabled ? 16 : FeatureFlags.flag15Enabled ? 15 : FeatureFlags.flag14Enabled ? 14 : FeatureFlags.flag13Enabled ? 13 : FeatureFlags.flag12Enabled ? 12 : FeatureFlags.flag11Enabled ? 11 : FeatureFlags.flag10Enabled ? 10 : FeatureFlags.flag9Enabled ? 9 : 8;

    public final LocalDateTime getNow() {
        return (LocalDateTime) this.nowLazy.getValue();
    }
}
