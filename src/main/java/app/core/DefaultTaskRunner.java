package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs a repository's table work as a suspending step: mode 1 on the default dispatcher, any
 * other mode on the IO dispatcher (database and disk work).
 */
public final class DefaultTaskRunner {
    public Object run(int mode, Runnable task, Continuation<?> continuation) {
        CoroutineDispatcher dispatcher = mode == 1 ? Dispatchers.getDefault() : Dispatchers.getIO();
        return BuildersKt.withContext(dispatcher, (scope, inner) -> {
            task.run();
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
