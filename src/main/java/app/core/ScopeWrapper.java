package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The graph's {@link Handle}: wraps the coroutine scope the graph hands out.
 */
public final class ScopeWrapper implements Handle {
    public final CoroutineScope scope;

    public ScopeWrapper(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }
}
