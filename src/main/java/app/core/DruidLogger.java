package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Starts list rows' loads as coroutines and hands back a handle to cancel them. */
public final class DruidLogger {
    private DruidLogger() {
    }

    /** kotlinx.coroutines' launch, as {@link CoroutineLauncher#launch} takes its arguments. */
    public static WorkHandleImpl launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return new WorkHandleImpl(CoroutineLauncher.launch(scope, context, start, block, defaults));
    }
}
