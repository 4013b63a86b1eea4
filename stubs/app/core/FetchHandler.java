package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served): the custom
 * request headers, the cache fetched configs go to and the executor fetches run on. There is no
 * Remote Config server in this build: see ConfigFetchStep.
 */
public final class FetchHandler {
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache;
    public final Executor executor;

    public FetchHandler(ConfigCache fetchedCache, Executor executor) {
        this.fetchedCache = fetchedCache;
        this.executor = executor;
    }
}
