package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the type of the device's network connection (0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G,
 * 5 4G, 6 cellular of unknown kind, 7 ethernet, 8 other, 9 5G standalone, 10 5G non-standalone)
 * and tells its listeners when it changes.
 */
public final class NetworkTypeTracker {
    public int networkType;
    public final List<Listener> listeners = new ArrayList<>();

    public synchronized void updateNetworkType(int type) {
        if (type == networkType) {
            return;
        }
        networkType = type;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onNetworkTypeChanged(type);
        }
    }

    /** Told the new network type. */
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}
