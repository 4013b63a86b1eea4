package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for FirebaseRemoteConfig (com.google.firebase:firebase-config is not served): the
 * fetched, active and defaults configs, the fetch handler and the parameter getter. No defaults
 * are set by the launcher and there is no server, so every key reads as absent and callers use
 * their own defaults; a fetch fails as an unreachable server (see ConfigFetchStep) and activate
 * reports nothing new.
 */
public final class RemoteConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCache fetchedSource = new ConfigCache();
    public final ConfigCache activatedSource = new ConfigCache();
    public final ConfigCache defaultsSource = new ConfigCache();
    public final FetchHandler fetchHandler = new FetchHandler(fetchedSource, executor);
    public final ConfigGetter getValues = new ConfigGetter(activatedSource, defaultsSource, executor);
    public final RolloutsSubscriptions component = new RolloutsSubscriptions(activatedSource, executor);
}
