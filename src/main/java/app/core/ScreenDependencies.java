package app.core;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the settings' view model hands its root screen ({@link ScreenTracker}): the interaction
 * logger, the analytics consent, the launcher's preferences, the remote config, the window state,
 * the launcher updater and the scope the screens' work runs in.
 */
public final class ScreenDependencies {
    public final InteractionLogger loggerInternal;
    public final Object consentChecker;
    public final SharedPreferences preferences;
    public final RemoteConfigReader remoteConfig;
    public final Object windowState;
    public final Object updater;
    public final CoroutineScope screenScope;

    public ScreenDependencies(InteractionLogger loggerInternal, Object consentChecker, SharedPreferences preferences,
            RemoteConfigReader remoteConfig, Object windowState, Object updater, CoroutineScope screenScope) {
        this.loggerInternal = loggerInternal;
        this.consentChecker = consentChecker;
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
        this.windowState = windowState;
        this.updater = updater;
        this.screenScope = screenScope;
    }
}
