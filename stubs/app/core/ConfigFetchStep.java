package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch step (firebase-config is not served): the config
 * already fetched is kept while it is younger than the minimum interval; else the Remote Config
 * server is asked, and as there is none in this build the fetch fails as an unreachable server.
 */
public final class ConfigFetchStep implements Continuation<RawConfig, RawConfig> {
    private final long minimumFetchIntervalSeconds;

    public ConfigFetchStep(FetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public RawConfig then(Task<RawConfig> cachedFetch) throws IOException {
        RawConfig cached = cachedFetch.isSuccessful() ? cachedFetch.getResult() : null;
        if (cached != null
                && System.currentTimeMillis() - cached.fetchTimeMillis < minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        throw new IOException("Remote Config server not reachable from this build");
    }
}
