package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of ModuleRegistry for the Play services wrappers, one per number: each
 * creates its service from the graph it is resolved in.
 */
public final class PlayServiceFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public PlayServiceFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 0:
                return new BillingClientWrapper(context);
            case 1:
                return new ReviewManagerWrapper(context);
            case 2:
                return new UpdateManagerWrapper(context);
            case 3:
                return new PurchaseManager(context);
            default:
                throw new IllegalArgumentException("No definition " + index + " in PlayServiceFactory");
        }
    }
}
