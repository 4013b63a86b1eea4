package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The launcher's app scope, one of the types the dependency graph hands out: the coroutine scope
 * of work that outlives screens (RolloutManager's launcher setup). A failing child does not cancel
 * the others. A home screen row's holder is one too (its loads run in it): {@link #content} is then
 * the row's view.
 */
public class AppScope implements CoroutineScope {
    /** The row's view, for a home screen row's holder; null otherwise. */
    public android.view.View content;

    private final CoroutineContext context =
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
