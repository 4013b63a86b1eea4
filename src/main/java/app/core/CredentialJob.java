package app.core;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A job that ends with the first value dispatched to it: {@link #result} completes with that
 * value, later ones are dropped.
 */
public class CredentialJob {
    public final CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred(null);

    public void dispatch(Object value) {
        result.complete(value);
    }
}
