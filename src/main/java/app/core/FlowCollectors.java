package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Coroutine scopes of list rows: a row's own main-thread scope, for the work it starts when it is
 * bound.
 */
public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static CoroutineScope create() {
        return CoroutineScopeKt.MainScope();
    }
}
