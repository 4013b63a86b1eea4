package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The launcher's app scope, one of the types the dependency graph hands out: the coroutine scope
 * of work that outlives screens (RolloutManager's launcher setup). A failing child does not cancel
 * the others.
 */
public class AppScope implements CoroutineScope {
    private final CoroutineContext context =
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
