package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.ComponentActivity;

import org.koin.core.scope.Scope;

/**
 * Makes the settings screens the root of the settings opens, from the dependency graph: the
 * Features screen ({@link FeaturesScreen}), the usage-stats page ({@link UsageStatsScreen}), the
 * Themes screen ({@link ThemesPreference}) and the Advanced settings ({@link AdvancedSettingsScreen}).
 * What the screens only keep for entries whose own screens are not in the build (the layout and
 * smart sort helpers) is left out.
 */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    /** The settings' context: the launcher preferences and the user's Pro status. */
    public static PrefsContext prefsContext(Context context) {
        Scope scope = ScopeProvider.getScope(context);
        return new PrefsContext(context, scope.get(TypeKeys.of(SharedPreferences.class), null, null),
                scope.get(TypeKeys.of(SettingsSource.class), null, null));
    }

    /** The Features (productivity) screen. */
    public static FeaturesScreen features(Context context) {
        Scope scope = ScopeProvider.getScope(context);
        PrefsContext prefsContext = prefsContext(context);
        SharedPreferences prefs = prefsContext.prefs;
        FeatureHostImpl featureHost = new FeatureHostImpl(context.getApplicationContext());
        // The lock screen action works through the launcher's accessibility service from Android
        // 9 on; root access is not available to this build.
        LockScreenState lockScreen = new LockScreenState(false, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P,
                prefs.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false));
        AppSettings appSettings = new AppSettings(new ConsentRegionProvider(context.getApplicationContext()),
                scope.get(TypeKeys.of(AnalyticsConsentContract.class), null, null));
        return new FeaturesScreen(prefsContext, ((SettingsSource) prefsContext.settingsSource).settings(), featureHost,
                new PrefsSource(new NotificationSettingsModel(featureHost, new ActivityDialogs((ComponentActivity) context))),
                scope.get(TypeKeys.of(Instance.class), null, null), lockScreen, new NotificationSource(), appSettings,
                new ShortcutHelper(), scope.get(TypeKeys.of(AnimationFactory2.class), null, null),
                new PrefsStore(scope.get(TypeKeys.of(AppScope.class), null, null)),
                scope.get(TypeKeys.of(ThemeManager.class), null, null),
                scope.get(TypeKeys.of(IconCache.class), null, null), new WidgetHost(), null, null,
                new UsageStatsSource(), new UsageHost(context.getApplicationContext(), prefs), new GestureHelper(),
                new HiddenAppsHelper());
    }

    /** The Themes screen: creating, editing and picking themes. */
    public static ThemesPreference themes(Context context) {
        Scope scope = ScopeProvider.getScope(context);
        return new ThemesPreference(prefsContext(context), scope.get(TypeKeys.of(ThemeRepository.class), null, null),
                scope.get(TypeKeys.of(ThemeStore.class), null, null));
    }

    /**
     * The Advanced settings: app info, backup and restore, the changelog, the home app switch, a
     * restart, the legal pages and the privacy settings. The screen keeps an action handler that
     * none of its entries uses; none is bound, so it has none.
     */
    public static AdvancedSettingsScreen advanced(Context context) {
        Scope scope = ScopeProvider.getScope(context);
        Context appContext = context.getApplicationContext();
        return new AdvancedSettingsScreen(prefsContext(context), scope.get(TypeKeys.of(DefaultLauncherChecker.class), null, null),
                new PreferenceStore(appContext), new ResourceProvider(appContext), null,
                scope.get(TypeKeys.of(InitStatus.class), null, null), scope.get(TypeKeys.of(BackupManager.class), null, null));
    }
}
