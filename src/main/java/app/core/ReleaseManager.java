package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the keys in use ({@link #tracked}) and those released but not yet dropped
 * ({@link #pending}); {@link ReleaseTask}s release, report and drop them.
 */
public final class ReleaseManager {
    public final Set<ReleaseKey> pending = new LinkedHashSet<>();
    public final Set<ReleaseKey> tracked = new LinkedHashSet<>();
    public final ReleaseListener listener;

    public ReleaseManager(ReleaseListener listener) {
        this.listener = listener;
    }

    /** Releases key: a tracked key becomes pending until it is dropped. */
    public void release(ReleaseKey key) {
        if (tracked.contains(key)) {
            pending.add(key);
        }
    }
}
