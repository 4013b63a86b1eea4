package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The root of the settings, the state the settings' view model starts in: it lists the screens
 * the settings open, belongs to no screen group (its category is null, so no screen open or close
 * is logged for it) and holds the scope the screens' work runs in until {@link #release}.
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

    /**
     * The root's entries: the Features screen, the usage-stats page and the help dialog, each
     * opened by a tap on its entry, then the look and data entries ({@link LookSettings}).
     */
    @Override
    public PreferenceScreen buildScreen(SettingsActivity activity, PrefScreenBuilder parent) {
        PrefScreenBuilder builder = new PrefScreenBuilder(parent, key);
        builder.add(entry("screen_feature", R.string.pref_category_productivity, R.string.pref_category_productivity_summary,
                () -> activity.showScreen(SettingsScreens.features(activity))));
        builder.add(entry("screen_usage_stats", R.string.pref_usage_stats_title, 0,
                () -> activity.showScreen(new UsageStatsScreen(SettingsScreens.prefsContext(activity)))));
        // The help entry is the first commit's help action (a TaggedDelegate of a kind other than
        // the Telegram link's and the uninstall's) over the graph's help links.
        ClickablePref help = new ClickablePref("help");
        help.titleRes = R.string.button_help;
        help.action = new TaggedDelegate(0, new ActionSource(ScopeProvider.getScope(null).get(ServiceLocator.keyOf(HelpLinks.class), null, null)));
        builder.add(help);
        LookSettings.addTo(builder, activity);
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }

    /** An entry of the root that runs open when tapped. */
    private static ClickablePref entry(String key, int titleRes, int summaryRes, Runnable open) {
        ClickablePref pref = new ClickablePref(key);
        pref.titleRes = titleRes;
        pref.summaryRes = summaryRes;
        pref.action = (clicked, value) -> {
            open.run();
            return true;
        };
        return pref;
    }

    /** Stops the screens' work; the view model calls it when it is cleared. */
    public void release() {
        CoroutineScopeKt.cancel(screenScope, null);
    }
}
