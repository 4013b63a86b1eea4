package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The root of the settings, the state the settings' view model starts in: it belongs to no screen
 * group (its category is null, so no screen open or close is logged for it) and holds the scope
 * the screens' work runs in until {@link #release}.
 */
public final class ScreenTracker extends ScreenBase {
    public final InteractionLogger loggerInternal;
    public final Object consentChecker;
    public final RemoteConfigReader remoteConfig;
    public final Object windowState;
    public final Object updater;
    public final CoroutineScope screenScope;

    public ScreenTracker(InteractionLogger loggerInternal, Object consentChecker, SharedPreferences preferences,
            RemoteConfigReader remoteConfig, Object windowState, Object updater, CoroutineScope screenScope) {
        super(new PrefsContext((Context) ScopeProvider.getScope(null).get(ServiceLocator.keyOf(Context.class), null, null),
                preferences, null), "screen_root", "pref_screen_root");
        this.loggerInternal = loggerInternal;
        this.consentChecker = consentChecker;
        this.remoteConfig = remoteConfig;
        this.windowState = windowState;
        this.updater = updater;
        this.screenScope = screenScope;
    }

    @Override
    public FeatureCategory getCategory() {
        return null;
    }

    @Override
    public PreferenceScreen buildScreen(SettingsActivity activity, PrefScreenBuilder parent) {
        PrefScreenBuilder builder = new PrefScreenBuilder(parent, key);
        LookSettings.addTo(builder, activity);
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }

    /** Stops the screens' work; the view model calls it when it is cleared. */
    public void release() {
        CoroutineScopeKt.cancel(screenScope, null);
    }
}
