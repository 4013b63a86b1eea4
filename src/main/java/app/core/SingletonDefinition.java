package app.core;

import android.content.Context;

import dralalio.launcher.categorization.AppCategorizer;
import dralalio.launcher.categorization.CategoryCache;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the services LauncherTask case 25 binds once for the whole app, one
 * per number: each creates its service from the graph it is resolved in.
 */
public final class SingletonDefinition implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public SingletonDefinition(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 3:
                return new AppCategorizer(context);
            case 4:
                return new ThemeManager(context);
            case 5:
                return new LauncherSettings(context);
            case 6:
                return new CategoryCache(context);
            default:
                throw new IllegalArgumentException("No singleton definition " + index);
        }
    }
}
