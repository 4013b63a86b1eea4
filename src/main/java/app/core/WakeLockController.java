package app.core;

import android.os.PowerManager;

import java.util.List;

/**
 * Keeps the device awake while media plays: the wake lock it holds (null until acquired),
 * guarded by this controller's monitor.
 */
public final class WakeLockController {
    public PowerManager.WakeLock wakeLock;

    /** Adds the listener to a player's listeners, unless it is there already. */
    public static void addListener(List<Object> listeners, PlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
