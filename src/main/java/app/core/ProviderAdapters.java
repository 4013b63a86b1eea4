package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Adapts the waiting caller of a credential request for resuming.
 */
public final class ProviderAdapters {
    private ProviderAdapters() {
    }

    /** The caller's continuation, dispatched through its context's interceptor. */
    public static Continuation wrapProvider(Continuation provider) {
        return IntrinsicsKt.intercepted(provider);
    }
}
