package app.core;

import android.content.Context;
import android.os.PowerManager;

/** A reference-counted partial wake lock of the launcher, made on first use. */
public final class ScreenWakeLock {
    public final Context context;
    public PowerManager.WakeLock wakeLockHolder;

    public ScreenWakeLock(Context context) {
        this.context = context;
    }

    /** Makes the wake lock if not made yet (not acquired here). */
    public synchronized void initWakeLockHolder() {
        if (wakeLockHolder == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "launcher:wake");
            // Every acquire needs a matching release before the lock is let go.
            lock.setReferenceCounted(true);
            wakeLockHolder = lock;
        }
    }
}
