package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

/**
 * A scope work runs in that waits for the result of an update: {@link #onResult} hands it in and
 * {@link #getResult} gives it to whoever waits.
 */
public class JobScope implements CoroutineScope {
    private final CoroutineContext context;
    private final CompletableDeferred<UpdateResult> result = CompletableDeferredKt.CompletableDeferred(null);

    public JobScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /** Hands in the update's result; a second result is ignored. */
    public void onResult(UpdateResult updateResult) {
        result.complete(updateResult);
    }

    /** The update's result, once it is in. */
    public Deferred<UpdateResult> getResult() {
        return result;
    }
}
