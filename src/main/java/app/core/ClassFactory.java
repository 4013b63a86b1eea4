/*
 * Serves as a Koin definition function for the service chosen by index, from 14 to 29. On invoke
 * it resolves the Context from the scope being resolved and passes it to the matching service's
 * constructor, so each service here is built from that Context alone. The parameters holder is not
 * read.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.analytics.AnalyticsTracker;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of ModuleRegistry for repositories and session state, one per number:
 * each creates its service from the graph it is resolved in.
 */
public final class ClassFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Picks the definition; any value outside 14 to 29 throws when invoked.
     */
    public final int index;

    public ClassFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Looked up before the switch, with no qualifier, so even an invalid index first needs a
        // Context bound in the scope.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 14:
                return new SessionState(context);
            case 15:
                return new BatteryMonitor(context);
            case 16:
                return new FavoritesRepository(context);
            case 17:
                return new AnalyticsTracker(context);
            case 18:
                return new GestureSettings(context);
            case 19:
                return new DockSettings(context);
            case 20:
                return new FolderRepository(context);
            case 21:
                return new HiddenAppsRepository(context);
            case 22:
                return new AppLabelRepository(context);
            case 23:
                return new BadgeRepository(context);
            case 24:
                return new UserProfileRepository(context);
            case 25:
                return new AppListRepository(context);
            case 26:
                return new AppCategoryRepository(context);
            case 27:
                return new RecentAppsRepository(context);
            case 28:
                return new SuggestionRepository(context);
            case 29:
                return new SearchHistoryRepository(context);
            default:
                // For example, index 13 or 30 lands here and throws with a message naming that
                // index.
                throw new IllegalArgumentException("No definition " + index + " in ClassFactory");
        }
    }
}
