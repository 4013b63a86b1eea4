package app.core;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Reads the launcher's remotely configured switches (remote config): the value under a key, or
 * null when the key is not configured or the dependency graph is not started.
 */
public class SettingsReader {
    public static Object read(String key) {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        RemoteConfigReader reader = koin == null ? null
                : (RemoteConfigReader) koin.getOrNull(ServiceLocator.keyOf(RemoteConfigReader.class), null, null);
        return reader == null ? null : reader.getBoolean(key);
    }

    /** The value under key, as {@link #read}. */
    public static Object get(String key) {
        return read(key);
    }
}
