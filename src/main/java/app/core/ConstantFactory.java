/*
 * Creates the store, tracker, reader, checker or formatter that the dependency graph asks for,
 * picked by a fixed index from 0 to 15. Every case is built on the Context resolved from the same
 * scope. Index 13 also pulls four more services from that scope, so those must be bound in the
 * graph before it is resolved.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of ModuleRegistry for stores and checkers, one per number: each creates
 * its service from the graph it is resolved in.
 */
public final class ConstantFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public ConstantFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // The Context is resolved before the switch, so even an unknown index needs a bound
        // Context before it reaches the exception below.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 0:
                return new LaunchCountStore(context);
            case 1:
                return new FirstRunStore(context);
            case 2:
                return new TipsStore(context);
            case 3:
                return new ChangelogStore(context);
            case 4:
                return new RatingStore(context);
            case 5:
                return new ExportStore(context);
            case 6:
                return new ImportStore(context);
            case 7:
                return new MigrationStore(context);
            case 8:
                return new DebugStore(context);
            case 9:
                return new LogStore(context);
            case 10:
                return new AppLaunchTracker(context);
            case 11:
                return new ThumbnailStore(context);
            case 12:
                return new UsageStatsReader(context);
            case 13:
                // This is the one case whose dependencies other than the Context come from the
                // graph; the package manager is taken from the Context itself rather than
                // resolved.
                return new PermissionChecker(context,
                        (PermissionHost) scope.get(ServiceLocator.keyOf(PermissionHost.class), null, null),
                        (ValueSource) scope.get(ServiceLocator.keyOf(ValueSource.class), null, null),
                        context.getPackageManager(),
                        (SettingsStore) scope.get(ServiceLocator.keyOf(SettingsStore.class), null, null),
                        (PermissionCallbacks) scope.get(ServiceLocator.keyOf(PermissionCallbacks.class), null, null));
            case 14:
                return new ClockFormatter(context);
            case 15:
                return new DateFormatter(context);
            default:
                // An index outside 0 to 15 means a definition was registered with a number this
                // factory has no case for.
                throw new IllegalArgumentException("No definition " + index + " in ConstantFactory");
        }
    }
}
