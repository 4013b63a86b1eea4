/*
 * Builds the services for the module's definitions, chosen by the index fixed at construction.
 * Most indexes construct a fresh object with no arguments. Some first resolve their dependencies
 * from the Koin scope the definition is being resolved in, through get, and pass them to the
 * constructor. Index 16 returns what the scope resolves for ThemeManager instead of making a new
 * object.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the launcher's module (TaskDispatcher2 28), one per number: each
 * creates its service from the graph it is resolved in.
 */
public final class ItemFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public ItemFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // For example, index 6 resolves EmailSender from the same scope and wraps it in HelpLinks.
        // Index 22 resolves Context, AppScope and SettingsSource, in that order, for
        // ImageRepository.
        switch (index) {
            case 0:
                return new Provider03();
            case 1:
                return new Provider14();
            case 2:
                return new Provider16();
            case 3:
                return new Provider19();
            case 4:
                return new Provider24();
            case 5:
                return new Provider27();
            case 6:
                return new HelpLinks(get(scope, EmailSender.class));
            case 7:
                return new Provider28();
            case 8:
                return new HomeTileActions();
            case 9:
                return new PrefsSource(get(scope, NotificationSettingsModel.class));
            case 10:
                return new Provider11();
            case 11:
                return new Provider12();
            case 12:
                return new Provider13();
            case 13:
                return new Provider15();
            case 14:
                return new Provider17();
            case 15:
                return new Provider18();
            case 16:
                // The theme manager applies a theme's wallpaper.
                return get(scope, ThemeManager.class);
            case 17:
                return new Provider21();
            case 18:
                return new Provider01();
            case 19:
                return new Provider22();
            case 20:
                return new Provider23();
            case 21:
                return new Provider26();
            case 22:
                return new ImageRepository(get(scope, Context.class), get(scope, AppScope.class),
                        get(scope, SettingsSource.class));
            case 23: {
                // The instance loads its configuration through a root that refreshes the installed
                // apps (the app module's AppRepository), so the launcher setup fills the App table.
                Instance instance = new Instance();
                // The repository is resolved once, when the definition runs, so every
                // configuration load refreshes through that same AppRepository.
                AppRepository apps = get(scope, AppRepository.class);
                instance.root = new RootHolder(new LoadConfig(get(scope, AppScope.class),
                        (force, continuation) -> apps.refresh(force, continuation)));
                return instance;
            }
            case 24:
                return new ShortcutListController(get(scope, Context.class), get(scope, AppScope2.class),
                        get(scope, ShortcutRepository.class), get(scope, AppListRepository.class),
                        get(scope, FeedRepository.class), get(scope, DefaultLauncherChecker.class),
                        get(scope, ErrorReporter.class));
            case 25: {
                // The hidden apps: an entry added from a dialog goes into the item store's blacklist.
                ItemStore store = get(scope, ItemStore.class);
                return new ActionHolderOwner(item -> {
                    store.blacklist.add((ShortcutInfo3) item);
                    return Unit.INSTANCE;
                });
            }
            case 26:
                return new Provider29();
            case 27:
                return new UpdatesStoppedTipPresenter(get(scope, SharedPreferences.class),
                        get(scope, TaskRunner2.class), get(scope, DefaultLauncherChecker.class),
                        get(scope, TipEventBus.class));
            case 28:
                return new ImmediateCoroutineOwner();
            case 29:
                return new Provider02();
            // Any index outside 0 to 29 fails only when the definition is resolved, not when the
            // factory is built.
            default:
                throw new IllegalArgumentException("No definition " + index + " in ItemFactory");
        }
    }

    /**
     * Resolves type through the scope with the key from ServiceLocator.keyOf and null for both
     * remaining arguments. Resolution failures from the scope propagate to the caller.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return scope.get(ServiceLocator.keyOf(type), null, null);
    }
}
