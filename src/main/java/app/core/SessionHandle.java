package app.core;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A handle on a session's step: the session, and a completion that is done once the step ran.
 */
public class SessionHandle {
    public final Object session;
    public final CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred(null);

    public SessionHandle(Object session) {
        this.session = session;
    }

    public void complete() {
        done.complete(kotlin.Unit.INSTANCE);
    }
}
