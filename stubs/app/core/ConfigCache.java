package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's config cache (fetched, active or defaults config;
 * firebase-config is not served). Kept in memory: null until a config is put.
 */
public final class ConfigCache implements TaskSource {
    private volatile RawConfig cached;

    public RawConfig getCached() {
        return cached;
    }

    /** The cached config (null when none) as a completed task. */
    public Task<RawConfig> get() {
        return Tasks.forResult(cached);
    }

    /** Same as {@link #get()}. */
    @Override
    public Task<RawConfig> getTask() {
        return get();
    }

    public Task<RawConfig> put(RawConfig config) {
        cached = config;
        return Tasks.forResult(config);
    }

    public void clear() {
        cached = null;
    }
}
