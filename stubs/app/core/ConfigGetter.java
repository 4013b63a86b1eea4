package app.core;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's parameter getter (firebase-config is not served): reads
 * a key from the active config, then the defaults. listeners are told (on executor) of each
 * active value read; none are registered in this build.
 */
public final class ConfigGetter {
    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;
    public final HashSet<BiConsumer> listeners = new HashSet<>();
    public final Executor executor;

    public ConfigGetter(ConfigCache activeCache, ConfigCache defaultsCache, Executor executor) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
        this.executor = executor;
    }
}
