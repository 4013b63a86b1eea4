/*
 * Koin instance lambdas, each fixed to one kind number. invoke ignores the scope and parameters
 * and builds a new component for its kind.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The instance lambdas of the DI module body MigrationAndSetupTask 8, chosen by {@link #kind}:
 * each makes the component bound under that number.
 */
public final class ProviderFunction implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public ProviderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Numbering starts at 7, not 0: kind k builds Component(k−6), so kind 7 gives Component01
        // and kind 10 gives Component04.
        switch (kind) {
            case 7:
                return new Component01();
            case 8:
                return new Component02();
            case 9:
                return new Component03();
            case 10:
                return new Component04();
            case 11:
                return new Component05();
            case 12:
                return new Component06();
            case 13:
                return new Component07();
            case 14:
                return new Component08();
            // Kinds below 7 or above 14 throw, but only when Koin first invokes the lambda.
            default:
                throw new IllegalArgumentException("No instance lambda " + kind);
        }
    }
}
