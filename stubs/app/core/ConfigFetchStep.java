package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch step (firebase-config is not served): it would ask
 * the Remote Config server for a newer config unless the cached one is younger than the minimum
 * interval. There is no server in this build, so the fetch completes at once with the config
 * already fetched (null when none): nothing new to activate.
 */
public final class ConfigFetchStep implements Continuation<RawConfig, RawConfig> {
    public final FetchHandler handler;
    public final long minimumFetchIntervalSeconds;
    public final Map<String, String> headers;

    public ConfigFetchStep(FetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public RawConfig then(Task<RawConfig> cachedFetch) {
        return cachedFetch.isSuccessful() ? cachedFetch.getResult() : null;
    }
}
