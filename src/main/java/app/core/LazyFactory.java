/*
 * Koin definition lambda for helpers made on first use: the index given at construction picks one
 * case of the switch, and every case builds its service around the Context resolved from the scope
 * that runs the definition. Most cases only wrap that Context. Case 28 wires a crash reporter from
 * many parts and then sets three of its fields after construction. An index outside 0 to 29 throws
 * instead of returning a service.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of ModuleRegistry for helpers made on first use, one per number: each
 * creates its service from the graph it is resolved in.
 */
public final class LazyFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Chooses the switch case; it is fixed for the life of this lambda, so one instance always
     * builds the same kind of service.
     */
    public final int index;

    public LazyFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // The Context is looked up before the index is checked, so even an unknown index performs
        // this lookup before it reaches the exception in the default case.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 0:
                return new ClipboardHelper(context);
            case 1:
                return new SystemBarController(context);
            case 2:
                return new DisplayMetricsHelper(context);
            case 3:
                return new AccessibilityHelper(context);
            case 4:
                return new LockScreenHelper(context);
            case 5:
                return new StatusBarHelper(context);
            case 6:
                return new NavigationBarHelper(context);
            case 7:
                return new SearchEngine(context);
            case 8:
                return new DefaultLauncherChecker(context);
            case 9:
                return new ShareHelper(context);
            case 10:
                return new IntentLauncher(context);
            case 11:
                return new AppInfoOpener(context);
            case 12:
                return new UninstallHelper(context);
            case 13:
                return new NetworkStateMonitor(context);
            case 14:
                return new AudioStateMonitor(context);
            case 15:
                return new WorkProfileHelper(context);
            case 16:
                return new ShortcutLauncher(context);
            case 17:
                return new TimeTicker(context);
            case 18:
                return new MediaSessionTracker(context);
            case 19:
                return new AlarmReader(context);
            case 20:
                return new ToastHelper(context);
            case 21:
                return new DialogHelper(context);
            case 22:
                return new SnackbarHelper(context);
            case 23:
                return new ResourceProvider(context);
            case 24:
                return new StringProvider(context);
            case 25:
                return new DrawableProvider(context);
            case 26:
                return new DimensionProvider(context);
            case 27:
                return new ColorProvider(context);
            case 28: {
                // new File only forms the path of a subdirectory of the app's private files
                // directory; the store and both markers below share this one instance.
                FileStore crashFiles = new FileStore(new File(context.getFilesDir(), "crashlytics"));
                // Bound to the main looper, so the second executor below runs its tasks on the
                // main thread through post, while the first runs its tasks one at a time on a
                // single background thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                CrashReporter reporter = new CrashReporter(new CrashInitializer(context), new SessionStore(),
                        new SettingsProvider(), new ExceptionHandler(), new TaskExecutor(Executors.newSingleThreadExecutor()),
                        new TaskExecutor(mainHandler::post), crashFiles, new CrashLogStore(), new CrashDataBuilder(),
                        new ThreadChecker());
                // These fields are set after the constructor returns; both markers use crashFiles,
                // so their files sit side by side in one directory and only their names tell them
                // apart.
                reporter.crashMarkerFile = new CrashMarker("initialization_marker", crashFiles);
                reporter.sessionMarker = new CrashMarker("crash_marker", crashFiles);
                reporter.reportController = new ReportController(context);
                return reporter;
            }
            case 29:
                return new VibrationHelper(context);
            default:
                // Reached for any index outside 0 to 29; the message carries the bad index.
                throw new IllegalArgumentException("No definition " + index + " in LazyFactory");
        }
    }
}
