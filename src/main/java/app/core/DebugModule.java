package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * What the secret commands on home (b.SecretCommandHelper) look up: the dialog manager, the
 * daemon client commands are parsed with, the launcher's status, home's controller and widgets,
 * the diagnostics runner and what its dump reads, the app list sync, the debug flag, the debug event overlay and the
 * arcade game's parts, home's notification source, and what the permission checker the screenshot button asks is made with.
 * No module body in the first commit that is in the build declares them. Needs the Context,
 * SharedPreferences, RemoteConfigReader and WidgetRepository bindings.
 */
public final class DebugModule {
    public static final ModuleGraph graph = new ModuleGraph();

    static {
        single(DialogManager.class, (scope, parameters) -> new DialogManager());
        single(DaemonClient.class, (scope, parameters) -> new DaemonClient(context(scope)));
        single(LauncherStatus.class, (scope, parameters) -> new LauncherStatus(context(scope), preferences(scope)));
        // The widgets' work (reading the Widget table) runs off the main thread.
        single(WidgetHost.class, (scope, parameters) -> new WidgetHostImpl(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                scope.get(TypeKeys.of(WidgetRepository.class), null, null)));
        // Home's controller works on the home screen shown now, so each lookup makes one for it.
        factory(HomeScreenController.class, (scope, parameters) -> new HomeScreenController(
                (HomeActivity) ActivityTracker.instance.findActiveActivity(),
                scope.get(TypeKeys.of(WidgetHost.class), null, null)));
        single(DiagnosticsRunner.class, (scope, parameters) -> new DiagnosticsRunner(CoroutineScopeKt.MainScope()));
        single(PrefsReader.class, (scope, parameters) -> new PrefsReader(context(scope), preferences(scope),
                scope.get(TypeKeys.of(RemoteConfigReader.class), null, null)));
        single(AppRegistry.class, (scope, parameters) -> new AppRegistry());
        // The app list sync of secret command "syncapps": from the launcher activities as they are.
        single(AppListSync.class, (scope, parameters) -> new AppListSync(scope.get(TypeKeys.of(AppRepository.class), null, null)));
        factory(AppSource.class, (scope, parameters) -> new AppSource(false));
        // The other services the commands look up (each command's branch says which).
        single(AccountSession.class, (scope, parameters) -> new AccountSession(preferences(scope)));
        single(CacheCleaner.class, (scope, parameters) -> new CacheCleaner(context(scope)));
        single(DebugDataSource.class, (scope, parameters) -> new DebugDataSource(preferences(scope)));
        single(DebugTaskProvider.class, (scope, parameters) -> new DebugTaskProvider());
        single(b.ErrorLogger.class, (scope, parameters) -> new b.ErrorLogger());
        single(FeedController.class, (scope, parameters) -> new FeedController(preferences(scope)));
        single(FeedbackFlow.class, (scope, parameters) -> new FeedbackFlow());
        single(FlagController.class, (scope, parameters) -> new FlagController(preferences(scope)));
        single(HapticsManager.class, (scope, parameters) -> new HapticsManager(context(scope)));
        single(InsightsPresenter.class, (scope, parameters) -> new InsightsPresenter(
                scope.get(TypeKeys.of(DialogManager.class), null, null), preferences(scope)));
        single(LockScreenSettings.class, (scope, parameters) -> new LockScreenSettingsImpl(preferences(scope),
                scope.get(TypeKeys.of(Reference.class), null, null)));
        single(LayoutStore.class, (scope, parameters) -> new LayoutStore(preferences(scope)));
        single(ModeSwitcher.class, (scope, parameters) -> new ModeSwitcher(preferences(scope)));
        single(OverlayController.class, (scope, parameters) -> new OverlayController(preferences(scope)));
        single(ProfileManager.class, (scope, parameters) -> new ProfileManagerImpl(context(scope)));
        single(PromptFactory.class, (scope, parameters) -> new PromptFactory(scope.get(TypeKeys.of(LauncherStatus.class), null, null)));
        single(RefreshController.class, (scope, parameters) -> new RefreshController());
        single(SearchIndex.class, (scope, parameters) -> new SearchIndex(preferences(scope)));
        single(StatsUploader.class, (scope, parameters) -> new StatsUploader(scope.get(TypeKeys.of(WorkScheduler.class), null, null)));
        single(SyncController.class, (scope, parameters) -> new SyncControllerImpl(preferences(scope)));
        factory(TaskContext.class, (scope, parameters) -> new TaskContext(context(scope)));
        single(UsageEventStore.class, (scope, parameters) -> new UsageEventStore(preferences(scope)));
        single(UsagePermissionChecker.class, (scope, parameters) -> new UsagePermissionChecker(context(scope)));
        single(WidgetLayoutSettings.class, (scope, parameters) -> new WidgetLayoutSettings(preferences(scope)));
        factory(WidgetDebugDependencies.class, (scope, parameters) -> new WidgetDebugDependencies(CoroutineScopeKt.MainScope(),
                preferences(scope), scope.get(TypeKeys.of(WidgetHost.class), null, null),
                android.appwidget.AppWidgetManager.getInstance(context(scope)), scope.get(TypeKeys.of(WidgetRepository.class), null, null)));
        single(DebugFlagHolder.class, (scope, parameters) -> new DebugFlagHolder());
        // The Digital Wellbeing Initiative (secret commands "wellbeing", "resetwellbeing"; WellbeingSurveys).
        single(WellbeingProgram.class, (scope, parameters) -> new WellbeingProgram(preferences(scope)));
        single(WellbeingStore.class, (scope, parameters) -> new WellbeingStore());
        // What the runtime permission checker (ModuleRegistry's PermissionChecker) is made with.
        single(PermissionHost.class, (scope, parameters) -> new PermissionHostImpl());
        single(ValueSource.class, (scope, parameters) -> new ValueSourceImpl());
        // Home's notification source (its drawer, and secret command "replaynotifications") and where they are replayed to.
        single(NotificationSource.class, (scope, parameters) -> new NotificationSource());
        single(NotificationSink.class, (scope, parameters) -> new NotificationSink());
        single(SettingsStore.class, (scope, parameters) -> new SettingsStore());
        single(PermissionCallbacks.class, (scope, parameters) -> new PermissionCallbacks());
        // The debug event overlay (secret command "overlay") and the events it shows.
        single(EventSourceFactory.class, (scope, parameters) -> new EventSourceFactory());
        single(EventLogger.class, (scope, parameters) -> new EventLogger(scope.get(TypeKeys.of(EventSourceFactory.class), null, null)));
        single(DebugEventOverlay.class, (scope, parameters) -> new DebugEventOverlay(preferences(scope),
                scope.get(TypeKeys.of(PermissionChecker.class), null, null),
                scope.get(TypeKeys.of(EventLogger.class), null, null),
                scope.get(TypeKeys.of(EventSourceFactory.class), null, null)));
        // Each game gets its own parts; it runs on the main thread.
        factory(ArcadeDependencies.class, (scope, parameters) -> new ArcadeDependencies(context(scope),
                CoroutineScopeKt.MainScope(), new ValueSourceImpl(), new CacheConfig(),
                scope.get(TypeKeys.of(AnimationFactory2.class), null, null), preferences(scope), new ContextKey()));
    }

    private DebugModule() {
    }

    private static Context context(Scope scope) {
        return scope.get(TypeKeys.of(Context.class), null, null);
    }

    private static SharedPreferences preferences(Scope scope) {
        return scope.get(TypeKeys.of(SharedPreferences.class), null, null);
    }

    private static void single(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        Iterators.bind(new ModuleDefinition(TypeKeys.of(type), null, definition, 1), graph);
    }

    private static void factory(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        Iterators.bind(new ModuleDefinition(TypeKeys.of(type), null, definition, 2), graph);
    }
}
