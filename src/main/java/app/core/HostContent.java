package app.core;

import kotlin.coroutines.Continuation;

/**
 * The main screen's content of a host's navigation graph, by kind: 25 the settings' main screen
 * ({@link SettingsHost}), 26 the setup's ({@link SetupHost}).
 */
public final class HostContent implements ComposableContent {
    public final Object host;
    public final int kind;

    public HostContent(Object host, Continuation completion, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
