package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the launcher's module (TaskDispatcher2 28) numbered 17 to 21, whose
 * bodies are CaseContinuation's cases of the same numbers: 17 the private-space settings (the
 * ItemBinder), 18 the launcher features, 19 Factory2, 20 the aggregator, 21 the WidgetHost.
 */
public final class CaseFactory implements Function2<Scope, ParametersHolder, Object> {
    public final CaseContinuation definition;

    public CaseFactory(int index) {
        this.definition = new CaseContinuation(index);
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        return definition.invoke(scope, parameters);
    }
}
