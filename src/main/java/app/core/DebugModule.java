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
 * the diagnostics runner and what its dump reads, the debug flag, the debug event overlay and the
 * arcade game's parts, and what the permission checker the screenshot button asks is made with.
 * No module body in the first commit that is in the build declares them. Needs the Context,
 * SharedPreferences, RemoteConfigReader and WidgetRepository bindings.
 */
public final class DebugModule {
    public static final ModuleGraph graph = new ModuleGraph();

    static {
        single(DialogManager.class, (scope, parameters) -> new DialogManager());
        single(DaemonClient.class, (scope, parameters) -> new DaemonClient(context(scope)));
        single(LauncherStatus.class, (scope, parameters) -> new LauncherStatus(context(scope), preferences(scope)));
        single(WidgetHost.class, (scope, parameters) -> new WidgetHostImpl(CoroutineScopeKt.MainScope(),
                scope.get(TypeKeys.of(WidgetRepository.class), null, null)));
        // Home's controller works on the home screen shown now, so each lookup makes one for it.
        factory(HomeScreenController.class, (scope, parameters) -> new HomeScreenController(
                (HomeActivity) ActivityTracker.instance.findActiveActivity(),
                scope.get(TypeKeys.of(WidgetHost.class), null, null)));
        single(DiagnosticsRunner.class, (scope, parameters) -> new DiagnosticsRunner(CoroutineScopeKt.MainScope()));
        single(PrefsReader.class, (scope, parameters) -> new PrefsReader(context(scope), preferences(scope),
                scope.get(TypeKeys.of(RemoteConfigReader.class), null, null)));
        single(AppRegistry.class, (scope, parameters) -> new AppRegistry());
        single(DebugFlagHolder.class, (scope, parameters) -> new DebugFlagHolder());
        // The Digital Wellbeing Initiative (secret commands "wellbeing", "resetwellbeing"; WellbeingSurveys).
        single(WellbeingProgram.class, (scope, parameters) -> new WellbeingProgram(preferences(scope)));
        single(WellbeingStore.class, (scope, parameters) -> new WellbeingStore());
        // What the runtime permission checker (ModuleRegistry's PermissionChecker) is made with.
        single(PermissionHost.class, (scope, parameters) -> new PermissionHostImpl());
        single(ValueSource.class, (scope, parameters) -> new ValueSourceImpl());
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
