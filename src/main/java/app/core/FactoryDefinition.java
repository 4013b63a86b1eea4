/*
 * Builds one service for a Koin definition each time that definition is resolved. Cases 6 and 8
 * first fetch the scope's Context, and case 7 needs nothing. Any other index fails only when
 * invoked, not when constructed.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the services LauncherTask case 25 creates anew each time they are
 * asked for, one per number.
 */
public final class FactoryDefinition implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public FactoryDefinition(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 6:
                // The null qualifier and parameters select the scope's plain Context binding.
                return new PreferenceStore((Context) scope.get(ServiceLocator.keyOf(Context.class), null, null));
            case 7:
                return new TimeProvider();
            case 8:
                return new RequestHolder((Context) scope.get(ServiceLocator.keyOf(Context.class), null, null));
            default:
                throw new IllegalArgumentException("No factory definition " + index);
        }
    }
}
