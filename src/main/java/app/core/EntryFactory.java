package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the launcher's module (TaskDispatcher2 21), one per number from 20:
 * each creates its service from the graph it is resolved in.
 */
public final class EntryFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public EntryFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 20:
                // Follows theme colour changes made outside the launcher.
                return new AppWrapper(get(scope, ThemeOwner.class), get(scope, ThemeRepo.class), get(scope, AppScope.class),
                        get(scope, SharedPreferences.class));
            case 21:
                return new Provider56();
            case 22:
                return new Provider58();
            case 23:
                return new FontSettingsController(get(scope, FontSettingsSource.class), get(scope, AppScope.class));
            case 24:
                return new Provider59();
            case 25:
                return new WorkExecutor();
            case 26:
                return new Provider60();
            case 27:
                // A saver that stores a value as it is.
                return new ProtoField(13, (Function2<Object, Object, Object>) (key, value) -> value,
                        (Function1<Object, Object>) saved -> saved);
            case 28:
                return new UrlResolver(get(scope, UrlRepository.class));
            case 29:
                return new Provider62();
            default:
                throw new IllegalArgumentException("No definition " + index + " in EntryFactory");
        }
    }

    private static <T> T get(Scope scope, Class<T> type) {
        return scope.get(ServiceLocator.keyOf(type), null, null);
    }
}
