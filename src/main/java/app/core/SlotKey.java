/*
 * Builds one app dependency for each index when the Koin scope asks for it. invoke resolves the
 * Context from the scope, then switches on the index fixed at construction to build the matching
 * object. Other dependencies it needs, such as remote config, dialogs, error reporting or the
 * database, are taken from the same scope. Index 4 hands the same scope and parameters to another
 * definition lambda, and any index outside 0 to 13 throws.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.analytics.AnalyticsTracker;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the app module (ActionDispatcher4 case 20) for the repositories and
 * managers it binds lazily, one per number.
 */
public final class SlotKey implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public SlotKey(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Resolved before the switch for every index, including 12, whose constructor takes no
        // context, so the scope must supply a Context whatever the index.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 0:
                return new LockScreenController(context);
            case 1:
                // The three extra dependencies come from the same scope, so their definitions have
                // to be registered there too.
                return new InviteRepository(context, (RemoteConfigReader) scope.get(ServiceLocator.keyOf(RemoteConfigReader.class), null, null),
                        (DialogManager) scope.get(ServiceLocator.keyOf(DialogManager.class), null, null),
                        (ErrorReporter) scope.get(ServiceLocator.keyOf(ErrorReporter.class), null, null));
            case 2:
                return new BillingManager(context);
            case 3:
                return new AnalyticsTracker(context);
            case 4:
                // The crash reporter is put together the same way as ModuleRegistry's.
                return new LazyFactory(28).invoke(scope, parameters);
            case 5:
                return new AppRepository(context, (dralalio.launcher.savesystem.Database) scope.get(ServiceLocator.keyOf(dralalio.launcher.savesystem.Database.class), null, null));
            case 6:
                return new NotificationRepository(context);
            case 7:
                return new ContactsRepository(context);
            case 8:
                return new CalendarRepository(context);
            case 9:
                return new SearchEngine(context);
            case 10:
                return new WidgetManager(context);
            case 11:
                return new BackupManager(context);
            case 12:
                return new PermissionManager();
            case 13:
                return new FontManager(context);
            default:
                throw new IllegalArgumentException("No definition " + index + " in SlotKey");
        }
    }
}
