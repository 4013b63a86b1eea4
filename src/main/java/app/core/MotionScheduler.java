package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The motions waiting to be played, one per channel: a new motion on a channel replaces the one
 * that was waiting there ({@link #schedule}); the player takes it with {@link #take}.
 */
public final class MotionScheduler {
    private final Map<Integer, SwipeMotion> pending = new HashMap<>();

    public synchronized void schedule(int channel, SwipeMotion motion) {
        pending.put(channel, motion);
    }

    /** The motion waiting on channel, removed; null when there is none. */
    public synchronized SwipeMotion take(int channel) {
        return pending.remove(channel);
    }
}
