package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.niagarald.LauncherDataStore;
import dralalio.launcher.text.FontSettings;
import dralalio.launcher.themes.ThemeSettings;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Binds what the launcher module's services (TaskDispatcher2 21 and 28) take but no module body of
 * the first commit declares, each built from what the graph already holds: the theme log's DAO,
 * the package source over the package manager, the support mail, the font settings over the
 * launcher's preferences, the update checks, the notification settings, the icon sizes, the
 * favourites feed, the tip bus, the private space filter's parts, the colour mode names and the
 * launcher data store; the app scope, the dialog source, the icon pack manager and the icon shape
 * store are also found under the second types their users ask for.
 */
public final class FeatureStopgapModule {
    public static final ModuleGraph graph = new ModuleGraph();

    static {
        single(ArchiveDao.class, (scope, parameters) -> get(scope, Database.class).archiveDao());
        single(PackageSource.class, (scope, parameters) -> new PackageSource(get(scope, PackageManager.class)));
        single(EmailSender.class, (scope, parameters) -> new EmailSender(ContactAction.SUPPORT_ADDRESS));
        single(AppScope2.class, (scope, parameters) -> (AppScope2) get(scope, ValueSource.class));
        single(CoroutineScope.class, (scope, parameters) -> get(scope, AppScope.class));
        single(FontSettingsSource.class, (scope, parameters) -> new FontSettings(get(scope, SharedPreferences.class)));
        single(TaskRunner2.class, (scope, parameters) -> new EnabledCheckContinuation());
        single(NotificationSettingsModel.class, (scope, parameters) -> new NotificationSettingsModel(
                new FeatureHostImpl(get(scope, Context.class)), new ActiveActivityDialogs()));
        single(PersistenceStore.class, (scope, parameters) -> new IconSizeManager(get(scope, Context.class),
                get(scope, SharedPreferences.class)));
        single(IconPackLoader.class, (scope, parameters) -> get(scope, IconPackManager.class));
        single(IconLoader.class, (scope, parameters) -> (IconLoader) get(scope, IconShapeSettings.class).callback);
        single(FeedRepository.class, (scope, parameters) -> new FeedRepository(get(scope, Context.class),
                get(scope, Database.class)));
        single(TipEventBus.class, (scope, parameters) -> new TipEventBus());
        single(FeatureConfig.class, (scope, parameters) -> new FeatureConfig(new FeatureConfig.Flags(false)));
        single(FallbackFontProvider.class, (scope, parameters) -> new FallbackFontProvider() {
        });
        single(PrivateSpaceMatcher.class, (scope, parameters) -> new PrivateSpaceMatcher());
        single(WindowBoundsCheck.class, (scope, parameters) -> new WindowBoundsCheck());
        single(ColorModeLabeler.class, (scope, parameters) -> new ColorModeLabeler(get(scope, Context.class),
                new ThemeSettings(get(scope, SharedPreferences.class))));
        single(LauncherDataStore.class, (scope, parameters) -> new LauncherDataStore());
    }

    private FeatureStopgapModule() {
    }

    private static <T> T get(Scope scope, Class<T> type) {
        return scope.get(TypeKeys.of(type), null, null);
    }

    private static void single(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        graph.of(new ModuleBinding(new ModuleDefinition(TypeKeys.of(type), null, definition, 1)));
    }
}
