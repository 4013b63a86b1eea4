package app.core;

/**
 * Stand-in for Firebase Remote Config's component (firebase-config is not served): hands out the
 * one remote config of the app ("firebase" namespace).
 */
public final class RemoteConfigProvider implements NativeComponentProvider {
    private RemoteConfigClient client;

    public synchronized RemoteConfigClient create() {
        if (client == null) {
            client = new RemoteConfigClient();
        }
        return client;
    }
}
