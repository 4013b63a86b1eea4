package app.core;

import kotlin.Unit;

/**
 * Each time the launcher starts (its START phase task), the remote config is fetched and, when it
 * is newer, activated ({@link RemoteConfigReader#fetch}, at most every 12 hours); a failed fetch
 * is logged and the config in use stays.
 */
public final class RemoteConfigFetch {
    public RemoteConfigFetch(RegistryHost registry, RemoteConfigReader reader) {
        OnboardingScreens.registerAtStart(registry, (listener, continuation) -> {
            reader.fetch(false).addOnCompleteListener(task -> ((Listener) listener).dismiss());
            return Unit.INSTANCE;
        }, null);
    }
}
