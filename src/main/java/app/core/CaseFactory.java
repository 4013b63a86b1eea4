package app.core;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * A Koin definition made by one of {@link CaseContinuation}'s module cases (17 PrivateSpaceSettings,
 * 18 LauncherFeatures, 19 Factory2, 20 Aggregator, 21 WidgetHost): the case is run with the
 * definition's scope and parameters.
 */
public final class CaseFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int caseId;

    public CaseFactory(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        return new CaseContinuation(caseId).invoke(new app.core.Scope(scope), new ScopeArgs(parameters));
    }
}
