/*
 * Each instance is a Koin definition lambda fixed to one index. `invoke` first gets the Context
 * from the scope being resolved, then builds the object for that index. It hands that Context to
 * every constructor, except case 27, which returns the FirebaseMessaging instance instead.
 */
package app.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of ModuleRegistry for the services created when the graph starts, one
 * per number: each creates its service from the graph it is resolved in.
 */
public final class ModuleInitializer implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public ModuleInitializer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // The Context is looked up before the switch, so even case 27 needs a Context bound in the
        // scope; without one, resolution fails before any object is made.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 23:
                return new ScreenStateReceiver(context);
            case 24:
                return new PackageChangeReceiver(context);
            case 25:
                return new NotificationListenerBridge(context);
            case 26:
                return new MediaControllerBridge(context);
            case 27:
                return FirebaseMessaging.getInstance();
            case 28:
                return new AppStartupInitializer(context);
            case 29:
                return new ProcessLifecycleObserver(context);
            default:
                // Only indices 23 to 29 have a case here, so a new definition number needs its own
                // branch.
                throw new IllegalArgumentException("No definition " + index + " in ModuleInitializer");
        }
    }
}
