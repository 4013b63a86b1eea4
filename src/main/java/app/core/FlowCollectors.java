package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Coroutine scopes of list rows: a row's own main-thread scope, for the work it starts when it is
 * bound; and the disposal of a detached {@link DetachableNode}.
 */
public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static CoroutineScope create() {
        return CoroutineScopeKt.MainScope();
    }

    /** Runs the node's disposal, once. */
    public static void dispose(DetachableNode node) {
        Runnable onDispose = node.onDispose;
        node.onDispose = null;
        if (onDispose != null) {
            onDispose.run();
        }
    }
}
