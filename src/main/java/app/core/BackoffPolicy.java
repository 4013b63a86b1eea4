package app.core;

import java.util.Set;

/**
 * The conditions a piece of work waits for (WorkManager's Constraints): a network of a type, the
 * device charging, idle, battery not low, storage not low, and content URI changes.
 */
public final class BackoffPolicy {
    public final Object networkRequest;
    /** Required network type (WorkManager's NetworkType ordinal). */
    public final int stage;
    /** Requires charging. */
    public final boolean focused;
    /** Requires the device to be idle. */
    public final boolean idleMode;
    /** Requires the battery not to be low. */
    public final boolean visible;
    /** Requires storage not to be low. */
    public final boolean enabled;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxContentDelayMillis;
    public final Set contentUriTriggers;

    public BackoffPolicy(Object networkRequest, int networkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxContentDelayMillis, Set contentUriTriggers) {
        this.networkRequest = networkRequest;
        this.stage = networkType;
        this.focused = requiresCharging;
        this.idleMode = requiresDeviceIdle;
        this.visible = requiresBatteryNotLow;
        this.enabled = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxContentDelayMillis = contentTriggerMaxContentDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    /** These conditions as WorkManager's own Constraints (for a WorkInfo). */
    @SuppressWarnings("unchecked")
    public androidx.work.Constraints toConstraints() {
        androidx.work.impl.utils.NetworkRequestCompat request = networkRequest instanceof androidx.work.impl.utils.NetworkRequestCompat
                ? (androidx.work.impl.utils.NetworkRequestCompat) networkRequest
                : new androidx.work.impl.utils.NetworkRequestCompat(null);
        return new androidx.work.Constraints(request, androidx.work.NetworkType.values()[stage], focused, idleMode, visible, enabled,
                contentTriggerUpdateDelayMillis, contentTriggerMaxContentDelayMillis, contentUriTriggers);
    }
}
