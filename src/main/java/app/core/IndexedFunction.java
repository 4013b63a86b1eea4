package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * More instance lambdas of the DI module body MigrationAndSetupTask 11, chosen by
 * {@link #kind}: each makes the component bound under that number.
 */
public final class IndexedFunction implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 0:
                return new Component22();
            case 1:
                return new Component23();
            case 2:
                return new Component24();
            case 3:
                return new Component10();
            default:
                throw new IllegalArgumentException("No instance lambda " + kind);
        }
    }
}
