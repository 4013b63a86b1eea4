package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambda that creates a new service for each request (ActionDispatcher4 case 20:
 * 26 the session state). The parameters given at binding time are used when the request brings
 * none.
 */
public final class ContextDefinitionFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;
    public final ParametersHolder defaults;

    public ContextDefinitionFactory(int index, ParametersHolder defaults) {
        this.index = index;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        ParametersHolder given = parameters != null && parameters.size() > 0 ? parameters : defaults;
        Context context = given != null && given.size() > 0
                ? (Context) given.get(0)
                : (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 26:
                return new SessionState(context);
            default:
                throw new IllegalArgumentException("No definition " + index + " in ContextDefinitionFactory");
        }
    }
}
