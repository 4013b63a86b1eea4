/*
 * Builds the component that a Koin definition asks for by switching on kind, so one class serves
 * the thirteen definitions numbered 17 to 29. Most kinds construct a new component with no
 * arguments. Kind 21 instead resolves the Database from the scope it runs in and returns that
 * database's item store, so Database must already be resolvable in that scope.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The instance lambdas of the DI module body MigrationAndSetupTask 11, chosen by {@link #kind}:
 * each makes the component bound under that number; 21 is the launcher database's item store DAO.
 */
public final class LookupFunction implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public LookupFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 17:
                return new Component11();
            case 18:
                return new Component12();
            case 19:
                return new Component13();
            case 20:
                return new Component14();
            case 21:
                return ((Database) scope.get(ServiceLocator.keyOf(Database.class), null, null)).itemStore();
            case 22:
                return new Component15();
            case 23:
                return new Component16();
            case 24:
                return new Component17();
            case 25:
                return new Component09();
            case 26:
                return new Component18();
            case 27:
                return new Component19();
            case 28:
                return new Component20();
            case 29:
                return new Component21();
            // Any kind outside 17 to 29 throws IllegalArgumentException when the definition is
            // resolved, rather than returning null.
            default:
                throw new IllegalArgumentException("No instance lambda " + kind);
        }
    }
}
